package com.zenverel.android.apps.notificationdisable;

public final class R {

    public static final class xml {
        public static final int widget_profile_config = 2130968576;
    }

    public static final class style {
        public static final int AppTheme = 2131165184;
    }

    public static final class string {
        public static final int alert_enable_notification_access = 2131099648;
        public static final int app_name = 2131099649;
        public static final int blocked_notifications_count = 2131099650;
        public static final int cancel = 2131099651;
        public static final int com_crashlytics_android_build_id = 2131099652;
        public static final int day_ago = 2131099653;
        public static final int days_ago = 2131099654;
        public static final int delete = 2131099655;
        public static final int empty_text_no_stats = 2131099656;
        public static final int filter_search_hint = 2131099657;
        public static final int header_create_profile = 2131099658;
        public static final int help_profiles = 2131099659;
        public static final int label_active_profile = 2131099660;
        public static final int label_no_profile = 2131099661;
        public static final int label_profile_name = 2131099662;
        public static final int loading = 2131099663;
        public static final int ok = 2131099664;
        public static final int save = 2131099665;
        public static final int search_title = 2131099666;
        public static final int service_name = 2131099667;
        public static final int total_notifications_count = 2131099668;
    }

    public static final class menu {
        public static final int edit_profile = 2131230720;
        public static final int main = 2131230721;
        public static final int main_fragment = 2131230722;
    }

    public static final class layout {
        public static final int activity_edit_profile = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_profiles = 2130903042;
        public static final int activity_saved_notifications = 2130903043;
        public static final int activity_stats = 2130903044;
        public static final int adapter_app_list = 2130903045;
        public static final int adapter_profile_list = 2130903046;
        public static final int adapter_saved_notifications = 2130903047;
        public static final int adapter_stats_list = 2130903048;
        public static final int fragment_main = 2130903049;
        public static final int fragment_saved_notifications = 2130903050;
        public static final int fragment_stats = 2130903051;
        public static final int header_create_profile = 2130903052;
        public static final int widget_profile_switch = 2130903053;
    }

    public static final class id {
        public static final int buttonSwitch = 2131296273;
        public static final int checkBox = 2131296262;
        public static final int checkBoxFilterSystemApps = 2131296269;
        public static final int container = 2131296258;
        public static final int editTextName = 2131296256;
        public static final int imageView = 2131296261;
        public static final int item_delete = 2131296275;
        public static final int item_go_to_saved_notifications = 2131296279;
        public static final int item_manage_profiles = 2131296278;
        public static final int item_save = 2131296274;
        public static final int item_search = 2131296280;
        public static final int item_show_enable_notifications_screen = 2131296277;
        public static final int item_show_stats = 2131296276;
        public static final int linearLayoutStats = 2131296264;
        public static final int listContainer = 2131296271;
        public static final int listView = 2131296259;
        public static final int progressContainer = 2131296270;
        public static final int spinnerProfiles = 2131296268;
        public static final int textViewBlockedCount = 2131296267;
        public static final int textViewDescription = 2131296263;
        public static final int textViewHelp = 2131296257;
        public static final int textViewLabelWidgetActive = 2131296272;
        public static final int textViewTimePosted = 2131296265;
        public static final int textViewTitle = 2131296260;
        public static final int textViewTotalCount = 2131296266;
    }

    public static final class drawable {
        public static final int bg_list_tile = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int widget_shape = 2130837506;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class attr {
    }
}
