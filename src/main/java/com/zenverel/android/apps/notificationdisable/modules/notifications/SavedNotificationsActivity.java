/*
 * Host activity with no state or logic of its own. Everything it shows comes from
 * activity_saved_notifications, and the main screen's menu starts it.
 */
package com.zenverel.android.apps.notificationdisable.modules.notifications;

import android.app.Activity;
import android.os.Bundle;

import com.zenverel.android.apps.notificationdisable.R;

/**
 * Shows SavedNotificationsFragment.
 */
public class SavedNotificationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_notifications);
    }
}
