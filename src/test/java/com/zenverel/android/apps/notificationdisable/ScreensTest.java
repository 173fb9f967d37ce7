/*
 * Robolectric tests of the two list screens. Each test saves rows through the ORM models, starts
 * the screen's activity, reads row texts straight from the list's adapter, then changes the data
 * and checks that the screen follows. The helpers keep the order the screens need: save the data
 * first, build the activity through its whole lifecycle, then idle the main looper so that work
 * posted there has run before any row is read. Apps.installSome runs before every test.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.zenverel.android.apps.notificationdisable.domain.NotificationValue;
import com.zenverel.android.apps.notificationdisable.domain.Stat;
import com.zenverel.android.apps.notificationdisable.modules.notifications.SavedNotificationsActivity;
import com.zenverel.android.apps.notificationdisable.modules.stats.StatsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import se.emilsjolander.sprinkles.Query;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void installApps() {
        Apps.installSome();
    }

    /**
     * Returns the list of the ListFragment held in R.id.container. The cast throws if that
     * container holds another kind of fragment, and a missing fragment gives a
     * NullPointerException.
     */
    private static ListView list(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Anything the screen posted to the main looper while being set up runs only here, so rows
        // read before this call could be missing.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.container)).getListView();
    }

    private static String text(ListView list, int position, int id) {
        // Asks the adapter for a new row with no view to recycle. The text then comes from the
        // adapter's data at that position, whether or not the ListView has laid out any rows.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Stores one Stat row for the package with the given total and blocked counts. Call it before
     * the screen is built, or before the reload that should pick it up.
     */
    private static void count(String packageName, int total, int blocked) {
        Stat stat = new Stat();
        stat.setPackageName(packageName);
        stat.setTotalCount(total);
        stat.setBlockedCount(blocked);
        stat.save();
    }

    @Test
    public void statsListAppsWithCountsHighestTotalFirstAndReload() {
        count("com.example.alpha", 2, 1);
        count("com.example.beta", 5, 0);
        // With alpha at 2 and beta at 5, the higher total puts beta at position 0 and alpha, with
        // its blocked count of 1, at position 1.
        ListView list = list(StatsActivity.class);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("beta", text(list, 0, R.id.textViewTitle));
        assertEquals("Total: 5", text(list, 0, R.id.textViewTotalCount));
        assertEquals("Blocked: 1", text(list, 1, R.id.textViewBlockedCount));

        // Saving alpha again with a total of 9 lifts it above beta's 5, so after the reload
        // alpha's title and count are expected at position 0.
        count("com.example.alpha", 9, 3);
        // The test sends the NotificationService.ACTION_SEND broadcast and idles the main looper
        // before reading rows, so the reload it expects has run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotificationService.ACTION_SEND));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alpha", text(list, 0, R.id.textViewTitle));
        assertEquals("Total: 9", text(list, 0, R.id.textViewTotalCount));
    }

    @Test
    public void savedNotificationsNewestFirstAndSwipedAway() {
        // The notification saved with 2000 is expected before the one with 1000, so the list is
        // read newest first.
        new NotificationValue(1000, "com.example.alpha", "first").save();
        new NotificationValue(2000, "com.example.beta", "second").save();
        ListView list = list(SavedNotificationsActivity.class);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("second", text(list, 0, R.id.textViewTitle));
        assertEquals("first", text(list, 1, R.id.textViewTitle));

        ((SwipeDismissAdapter) list.getAdapter()).dismiss(0);
        // Dismissing position 0 removes the newer notification. Two seconds of looper time let the
        // delayed dismissal steps run; after that, both the adapter and the stored rows must hold
        // only "first".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, list.getAdapter().getCount());
        List<NotificationValue> stored = Query.all(NotificationValue.class).get().asList();
        assertEquals(1, stored.size());
        assertEquals("first", stored.get(0).getTickerText());
    }
}
