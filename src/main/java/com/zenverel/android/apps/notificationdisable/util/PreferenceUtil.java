/*
 * Process-wide singleton over the default SharedPreferences. It holds the active profile id and
 * the hide-system-apps flag. init builds the instance from the application context, so it never
 * keeps an activity alive; get returns null until init has run.
 */
package com.zenverel.android.apps.notificationdisable.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its shared preferences. init must run before get.
 */
public class PreferenceUtil {
    private static final String KEY_ACTIVE_USER_PROFILE_ID = "key_active_user_profile_id";
    private static final String KEY_HIDE_SYSTEM_APPS = "key_hide_system_apps";
    /**
     * Each call to init replaces it.
     */
    private static PreferenceUtil instance;
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new PreferenceUtil(context.getApplicationContext());
    }

    public static PreferenceUtil get() {
        return instance;
    }

    /**
     * Returns 0 when nothing is stored. The tests expect the main screen to replace an id that
     * matches no profile with the last profile's id.
     */
    public long getActiveUserProfileId() {
        return preferences.getLong(KEY_ACTIVE_USER_PROFILE_ID, 0);
    }

    public void setActiveUserProfileId(long profileId) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows sees the new id.
        preferences.edit().putLong(KEY_ACTIVE_USER_PROFILE_ID, profileId).apply();
    }

    public boolean hasHiddenSystemApps() {
        return preferences.getBoolean(KEY_HIDE_SYSTEM_APPS, false);
    }

    public void setHideSystemApps(boolean hide) {
        preferences.edit().putBoolean(KEY_HIDE_SYSTEM_APPS, hide).apply();
    }
}
