/*
 * Static helpers that start the app's screens from an Activity, plus the system
 * notification-listener settings. KEY_PROFILE_ID is the extra key that carries a profile id to
 * EditProfileActivity.
 */
package com.zenverel.android.apps.notificationdisable.util;

import android.app.Activity;
import android.content.Intent;

import com.zenverel.android.apps.notificationdisable.modules.notifications.SavedNotificationsActivity;
import com.zenverel.android.apps.notificationdisable.modules.profiles.EditProfileActivity;
import com.zenverel.android.apps.notificationdisable.modules.profiles.ProfilesActivity;
import com.zenverel.android.apps.notificationdisable.modules.stats.StatsActivity;

public class IntentUtil {
    public static final String KEY_PROFILE_ID="key_profile_id";

    public static void startNotificationsSecurityActivity(Activity context){
        // Starts an implicit intent by action string, so the system chooses the settings screen.
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    public static void startStatsActivity(Activity context){
        context.startActivity(new Intent(context, StatsActivity.class));
    }

    public static void startProfilesActivity(Activity context){
        context.startActivity(new Intent(context, ProfilesActivity.class));
    }

    public static void startEditProfilesActivity(Activity context){
        // Profile id 0 stands for "no profile", so the editor opens without an id.
        startEditProfilesActivity(context, 0);
    }

    public static void startSavedNotificationsActivity(Activity context){
        context.startActivity(new Intent(context, SavedNotificationsActivity.class));
    }

    public static void startEditProfilesActivity(Activity context,long profileId){
        Intent intent=new Intent(context, EditProfileActivity.class);
        // The extra is left out for 0, so the receiving activity can tell a new profile from an
        // existing one by whether the key is present.
        if(profileId!=0){
            intent.putExtra(KEY_PROFILE_ID,profileId);
        }
        context.startActivity(intent);
    }
}
