/*
 * Robolectric tests of the profiles list and the profile editor. The list must show a create row
 * above the stored profiles and update when a profile is saved elsewhere. The editor must create,
 * rename and delete profiles, with delete disabled for a profile that has not been saved yet. The
 * helpers open the editor with or without a profile id extra and read the delete item from a newly
 * built menu.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.modules.profiles.EditProfileActivity;
import com.zenverel.android.apps.notificationdisable.modules.profiles.ProfilesActivity;
import com.zenverel.android.apps.notificationdisable.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

import se.emilsjolander.sprinkles.Query;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Profile> profiles() {
        return Query.all(Profile.class).get().asList();
    }

    /**
     * A null id leaves the extra off, which opens the editor for a new profile.
     */
    private static EditProfileActivity edit(Long profileId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class);
        if (profileId != null) {
            // longValue stores the extra as a primitive long so that getLongExtra can read it; a
            // boxed Long would be stored as a Serializable.
            intent.putExtra(IntentUtil.KEY_PROFILE_ID, profileId.longValue());
        }
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The delete item's state in the menu that the editor builds. */
    private static boolean canDelete(EditProfileActivity activity) {
        // The RoboMenu is separate from the activity's own menu, so this reads the state
        // onCreateOptionsMenu sets on a fresh build.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.item_delete).isEnabled();
    }

    private static String text(ListView list, int position) {
        // Builds the row for position without a recycled view and returns its title text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void listsProfilesUnderTheCreateRowAndOpensTheEditor() {
        ProfilesActivity activity = Robolectric.buildActivity(ProfilesActivity.class).setup().get();
        idle();
        ListView list = activity.findViewById(R.id.listView);
        // Two rows: the create row and the one profile present before the test adds any.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Create profile", text(list, 0));
        assertEquals("Обычный профиль", text(list, 1));

        // Position 0, the create row, opens the editor without an id; position 1 passes the first
        // profile's id.
        list.performItemClick(null, 0, 0);
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), create.getComponent().getClassName());
        assertFalse(create.hasExtra(IntentUtil.KEY_PROFILE_ID));
        list.performItemClick(null, 1, 0);
        assertEquals(profiles().get(0).getId(), shadowOf(activity).getNextStartedActivity().getLongExtra(IntentUtil.KEY_PROFILE_ID, 0));

        // A profile saved outside the screen must reach the open list; after idle it appears as
        // the third row.
        Profile added = new Profile();
        added.setName("Work");
        added.save();
        idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Work", text(list, 2));
    }

    @Test
    public void editorSavesRenamesAndDeletes() {
        // A new profile cannot be deleted. Saving a name finishes the editor and adds a second
        // profile.
        EditProfileActivity create = edit(null);
        assertFalse(canDelete(create));
        ((EditText) create.findViewById(R.id.editTextName)).setText("Work");
        shadowOf(create).clickMenuItem(R.id.item_save);
        idle();
        assertTrue(create.isFinishing());
        // The new profile comes after the one that already existed.
        Profile work = profiles().get(1);
        assertEquals("Work", work.getName());

        // Opening the editor with the id loads the saved name and enables delete.
        EditProfileActivity rename = edit(work.getId());
        EditText name = rename.findViewById(R.id.editTextName);
        assertEquals("Work", name.getText().toString());
        assertTrue(canDelete(rename));
        name.setText("Home");
        shadowOf(rename).clickMenuItem(R.id.item_save);
        idle();
        // Still two profiles, because saving an existing profile updates its row and does not
        // insert a new one.
        assertEquals(2, profiles().size());
        assertEquals("Home", profiles().get(1).getName());

        // Delete finishes the editor and removes the row, so a query by the old id returns null.
        EditProfileActivity delete = edit(work.getId());
        shadowOf(delete).clickMenuItem(R.id.item_delete);
        idle();
        assertTrue(delete.isFinishing());
        assertEquals(1, profiles().size());
        assertNull(Query.one(Profile.class, "SELECT * FROM Profiles WHERE id=?", work.getId()).get());
    }
}
