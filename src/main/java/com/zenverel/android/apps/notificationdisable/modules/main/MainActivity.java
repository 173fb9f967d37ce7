/*
 * The launcher activity inflates activity_main and turns four menu items into calls to IntentUtil,
 * each of which starts another screen. MainScreenTest.menuOpensEachScreen fixes the mapping: the
 * system's notification-listener settings, then statistics, profiles and saved notifications.
 */
package com.zenverel.android.apps.notificationdisable.modules.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.util.IntentUtil;

/**
 * The launcher screen: MainFragment, and a menu that opens the other screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items that onOptionsItemSelected below handles.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the click. Any other id, such as one added by a
        // fragment, goes to super.
        switch (item.getItemId()) {
            case R.id.item_show_enable_notifications_screen:
                IntentUtil.startNotificationsSecurityActivity(this);
                return true;
            case R.id.item_show_stats:
                IntentUtil.startStatsActivity(this);
                return true;
            case R.id.item_manage_profiles:
                IntentUtil.startProfilesActivity(this);
                return true;
            case R.id.item_go_to_saved_notifications:
                IntentUtil.startSavedNotificationsActivity(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
