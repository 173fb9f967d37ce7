/*
 * Checks the first start of the main screen. With some apps installed and nothing else set up,
 * building MainActivity and idling the main looper must leave exactly one stored profile. That
 * profile must carry the default name and be recorded as active in the preferences, and the app
 * list must hold the expected rows.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.modules.main.MainActivity;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import se.emilsjolander.sprinkles.Query;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallHasTheDefaultProfileActiveAndListsTheApps() {
        Apps.installSome();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Work the activity posted to the main looper during setup only runs here, so the profiles
        // and rows below are checked after it.
        shadowOf(Looper.getMainLooper()).idle();

        List<Profile> profiles = Query.all(Profile.class).get().asList();
        assertEquals(1, profiles.size());
        assertEquals("Обычный профиль", profiles.get(0).getName());
        // The id stored as active must be the id the saved default profile got, not just any
        // value.
        assertEquals(profiles.get(0).getId(), PreferenceUtil.get().getActiveUserProfileId());
        ListView list = activity.findViewById(android.R.id.list);
        // the three installed apps and this app itself
        assertEquals(4, list.getAdapter().getCount());
    }
}
