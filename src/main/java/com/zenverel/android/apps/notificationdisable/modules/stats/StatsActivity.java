/*
 * Hosts the statistics fragment. Only while the activity is in the foreground, it listens for
 * NotificationService's ACTION_SEND broadcast and asks the fragment in R.id.container to reload.
 * The receiver is registered in onResume and removed in onPause, so those two calls must stay
 * paired.
 */
package com.zenverel.android.apps.notificationdisable.modules.stats;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.zenverel.android.apps.notificationdisable.NotificationService;
import com.zenverel.android.apps.notificationdisable.R;

/**
 * Shows StatsFragment and reloads it whenever the listener reports a notification while shown.
 */
public class StatsActivity extends Activity {

    /**
     * A receiver registered without a handler runs on the main thread, so refreshList may touch
     * views directly.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ((StatsFragment) getFragmentManager().findFragmentById(R.id.container)).refreshList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, new IntentFilter(NotificationService.ACTION_SEND));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. The
        // lifecycle always runs onResume before onPause, which keeps this call valid.
        unregisterReceiver(receiver);
    }
}
