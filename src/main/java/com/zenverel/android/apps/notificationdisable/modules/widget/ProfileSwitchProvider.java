/*
 * Home-screen widget with one button that shows the active profile's name. onUpdate reads the
 * active profile id from PreferenceUtil, loads that Profile and puts its name on the button, or a
 * "no profile" label if there is none. It then wires the button to broadcast
 * ACTION_SWITCH_PROFILE. WidgetBroadcastReceiver handles that broadcast and reuses the two static
 * helpers to redraw the widget.
 */
package com.zenverel.android.apps.notificationdisable.modules.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;

import se.emilsjolander.sprinkles.OneQuery;
import se.emilsjolander.sprinkles.Query;

public class ProfileSwitchProvider extends AppWidgetProvider{
    /**
     * Shared with WidgetBroadcastReceiver, which matches incoming intents against it.
     */
    public final static String ACTION_SWITCH_PROFILE = "com.zenverel.android.apps.notificationdisable.intent.action.SWITCH_PROFILE";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context,appWidgetManager,appWidgetIds);
        ComponentName thisWidget = new ComponentName(context, ProfileSwitchProvider.class);
        // Collects ids from the manager itself rather than from appWidgetIds, so it covers every
        // placed instance.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int widgetId : allWidgetIds) {
            // Called on each pass, before PreferenceUtil.get.
            PreferenceUtil.init(context);
            RemoteViews remoteViews= new RemoteViews(context.getPackageName(),R.layout.widget_profile_switch);
            long activeUserProfileId= PreferenceUtil.get().getActiveUserProfileId();
            OneQuery<Profile> selectedProfile= Query.one(Profile.class, "select * from Profiles where id=?", activeUserProfileId);
            // Handles both a missing query and a missing row, so a stale or unset active id falls
            // back to the label.
            Profile profile= selectedProfile!=null ? selectedProfile.get() : null;
            if(profile!=null){
                remoteViews.setTextViewText(R.id.buttonSwitch,profile.getName());
            }else {
                remoteViews.setTextViewText(R.id.buttonSwitch,context.getString(R.string.label_no_profile));
            }

            remoteViews.setOnClickPendingIntent(R.id.buttonSwitch,buildButtonPendingIntent(context));
            // Pushes to the component rather than to widgetId, so each pass redraws every instance
            // with the same views.
            pushWidgetUpdate(context,remoteViews);

        }
    }

    public static PendingIntent buildButtonPendingIntent(Context context) {
        // The intent has no target component. Delivery relies on receivers registered for this
        // action.
        Intent intent= new Intent();
        intent.setAction(ACTION_SWITCH_PROFILE);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
        // instead of creating several.
        return PendingIntent.getBroadcast(context, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void pushWidgetUpdate(Context context,RemoteViews remoteViews){
        ComponentName myWidget = new ComponentName(context,ProfileSwitchProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Updating by ComponentName replaces the views of all instances of this widget at once.
        manager.updateAppWidget(myWidget, remoteViews);
    }

}
