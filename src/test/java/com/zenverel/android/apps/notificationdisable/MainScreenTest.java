/*
 * Robolectric tests of the main screen, driven through its views: the app list, the
 * hide-system-apps box, search, ticking apps into the active profile, the profile spinner with the
 * widget label, and the menu. Every test first installs three sample apps. start builds a new
 * MainActivity and drains the main looper so that loading has finished. The tests rely on one
 * profile existing before they add any, and on the screen selecting it first.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenverel.android.apps.notificationdisable.db.ProfileDao;
import com.zenverel.android.apps.notificationdisable.domain.Package;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.domain.ProfilePackageLink;
import com.zenverel.android.apps.notificationdisable.modules.main.MainActivity;
import com.zenverel.android.apps.notificationdisable.modules.notifications.SavedNotificationsActivity;
import com.zenverel.android.apps.notificationdisable.modules.profiles.ProfilesActivity;
import com.zenverel.android.apps.notificationdisable.modules.stats.StatsActivity;
import com.zenverel.android.apps.notificationdisable.modules.widget.ProfileSwitchProvider;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.sprinkles.Query;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetShadow.class)
public class MainScreenTest {

    @Before
    public void installApps() {
        Apps.installSome();
    }

    /**
     * Each call builds a new activity, so calling it twice in one test stands for reopening the
     * screen and reading the saved state again.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(android.R.id.list);
    }

    /**
     * Reads items from the adapter, not from laid-out rows, so rows the ListView has not drawn are
     * included.
     */
    private static List<String> names(MainActivity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Package) adapter.getItem(i)).getAppname());
        }
        return names;
    }

    /**
     * Builds the row for position without a recycled view and returns its checkbox; performClick
     * on it runs whatever the adapter bound to the box.
     */
    private static CheckBox tick(MainActivity activity, int position) {
        ListView list = list(activity);
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.checkBox);
    }

    /**
     * save inserts the row and fills in the auto-increment id, which link reads next.
     */
    private static Profile addProfile(String name) {
        Profile profile = new Profile();
        profile.setName(name);
        profile.save();
        return profile;
    }

    private static void link(Profile profile, String packageName) {
        ProfilePackageLink link = new ProfilePackageLink();
        link.setProfileId(profile.getId());
        link.setPackageName(packageName);
        link.save();
    }

    @Test
    public void listsAppsByNameAndRemembersHidingSystemApps() {
        MainActivity activity = start();
        // The app under test is installed too, so its own label, Notification Disable, appears.
        // The four labels are in case-insensitive order.
        assertEquals(Arrays.asList("Alpha", "beta", "Notification Disable", "Settings"), names(activity));

        ((CheckBox) activity.findViewById(R.id.checkBoxFilterSystemApps)).performClick();
        // Idling runs any reload the click posted before the list is read. Settings drops out
        // because it is the only FLAG_SYSTEM app.
        idle();
        assertEquals(Arrays.asList("Alpha", "beta", "Notification Disable"), names(activity));

        // The second activity shares preferences with the first, so a checked box and a filtered
        // list here show that the flag was stored and not only held by the view.
        MainActivity again = start();
        assertTrue(((CheckBox) again.findViewById(R.id.checkBoxFilterSystemApps)).isChecked());
        assertEquals(Arrays.asList("Alpha", "beta", "Notification Disable"), names(again));
    }

    @Test
    public void searchFiltersByNameInAnyCase() throws InterruptedException {
        MainActivity activity = start();
        // The search box is the action view of item_search in the options menu that Robolectric
        // built for the activity.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.item_search).getActionView();

        // submit is false, so this filters as typing would. "BET" matching "beta" shows that the
        // match ignores case.
        search.setQuery("BET", false);
        waitFor(activity, 1);
        assertEquals(Arrays.asList("beta"), names(activity));

        // An empty query brings back all four rows.
        search.setQuery("", false);
        waitFor(activity, 4);
        assertEquals(4, names(activity).size());
    }

    /** The filter works on a thread of its own and publishes on the main thread. */
    private static void waitFor(MainActivity activity, int rows) throws InterruptedException {
        // Polls up to 200 times at 10 ms each, about two seconds, idling the looper each time so
        // the filter's result is published. On timeout it simply returns, and the next assertion
        // reports the wrong count.
        for (int i = 0; i < 200 && list(activity).getAdapter().getCount() != rows; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void tickingAnAppDisablesItForTheSelectedProfile() {
        // Read before start; the tick below must be saved under this profile.
        long profileId = PreferenceUtil.get().getActiveUserProfileId();
        // Row 0 is Alpha, so the tick should store a link for com.example.alpha.
        tick(start(), 0).performClick();
        assertEquals("com.example.alpha", ProfileDao.getPackagesForProfile(profileId).get(0).getPackageName());

        // The new activity reads the tick back from the database. Clicking it again removes the
        // link and leaves the profile with no packages.
        CheckBox again = tick(start(), 0);
        assertTrue(again.isChecked());
        again.performClick();
        assertTrue(ProfileDao.getPackagesForProfile(profileId).isEmpty());
    }

    @Test
    public void choosingAProfileMakesItActiveWithItsTicksAndNamesTheWidget() {
        // The profile that exists before the test adds any. Linking alpha to it makes row 0 ticked
        // while it is selected.
        Profile first = Query.all(Profile.class).get().asList().get(0);
        Profile second = addProfile("Work");
        link(first, "com.example.alpha");
        link(second, "com.example.beta");
        // Creates a widget from the app's provider so the test can read its label after switching
        // profiles.
        int widgetId = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(ProfileSwitchProvider.class, R.layout.widget_profile_switch);
        MainActivity activity = start();
        assertTrue(tick(activity, 0).isChecked());

        ((Spinner) activity.findViewById(R.id.spinnerProfiles)).setSelection(1);
        // Spinner position 1 is Work, added after the first profile. The selection is handled once
        // the looper idles.
        idle();

        // Choosing Work must store its id as active and move the ticks to its links: beta in row 1
        // is ticked and alpha in row 0 is not. It must also relabel the widget's button with the
        // profile's name.
        assertEquals(second.getId(), PreferenceUtil.get().getActiveUserProfileId());
        assertFalse(tick(activity, 0).isChecked());
        assertTrue(tick(activity, 1).isChecked());
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
        assertEquals("Work", ((TextView) widget.findViewById(R.id.buttonSwitch)).getText().toString());
    }

    @Test
    public void anActiveIdThatMatchesNoProfileSelectsTheLast() {
        // Work is added after the profile that already exists, so it is last in the spinner, at
        // position 1.
        Profile last = addProfile("Work");
        // 999 matches no profile here. The screen is expected to fall back to the last profile and
        // store its id.
        PreferenceUtil.get().setActiveUserProfileId(999);
        MainActivity activity = start();
        assertEquals(last.getId(), PreferenceUtil.get().getActiveUserProfileId());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinnerProfiles)).getSelectedItemPosition());
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.item_show_enable_notifications_screen);
        // The first item opens the system's notification listener settings, which the test
        // identifies by action, not by class.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // The other three items must start these app screens in this order; the two arrays are
        // paired by index.
        int[] items = {R.id.item_show_stats, R.id.item_manage_profiles, R.id.item_go_to_saved_notifications};
        Class<?>[] screens = {StatsActivity.class, ProfilesActivity.class, SavedNotificationsActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
