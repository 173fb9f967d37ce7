/*
 * Creates a profile or edits an existing profile's name. The constructor starts with a fresh
 * Profile, which onCreate replaces by loading the row whose id came in the intent, if there is
 * one. The loaded name fills the text field. The menu either saves the field text into that
 * profile or deletes the profile, finishing the activity only once the asynchronous save or delete
 * reports back. The delete item is disabled while at most one profile exists.
 */
package com.zenverel.android.apps.notificationdisable.modules.profiles;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.util.IntentUtil;
import com.zenverel.android.libs.logger.ALog;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.OneQuery;
import se.emilsjolander.sprinkles.Query;

public class EditProfileActivity extends Activity {

    @InjectView(R.id.editTextName)
    EditText editTextName;
    private Profile profile;

    public EditProfileActivity() {
        // A new, unsaved Profile is the default, so save has a model to write when no id is
        // passed.
        profile = new Profile();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.inject(this);

        // Without the id extra the field stays empty and the screen edits the new profile.
        if (getIntent().hasExtra(IntentUtil.KEY_PROFILE_ID)) {
            loadProfileAsync();
        }
    }

    private void loadProfileAsync() {
        // The id is bound as a query argument, and the result replaces the default profile so that
        // a later save or delete acts on the stored row.
        Query.one(Profile.class, "SELECT * FROM Profiles WHERE id=? LIMIT 1", getIntent().getExtras().getLong(IntentUtil.KEY_PROFILE_ID)).getAsync(getLoaderManager(), new OneQuery.ResultHandler<Profile>() {
            @Override
            public boolean handleResult(Profile result) {
                ALog.d("Profile " + result.getName());
                profile = result;
                editTextName.setText(result.getName());
                return false;
            }
        }, Profile.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile, menu);

        // the last remaining profile cannot be deleted
        CursorList<Profile> profiles = Query.all(Profile.class).get();
        // For example, with one stored profile the size is 1 and the delete item is disabled; with
        // two profiles it stays enabled.
        if (profiles.size() <= 1) {
            menu.findItem(R.id.item_delete).setEnabled(false);
        }
        // The cursor list is closed once it has been counted.
        profiles.close();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean r = true;
        switch (item.getItemId()) {
            case R.id.item_save:
                // The name is copied from the field only at save time.
                profile.setName(editTextName.getText().toString());
                profile.saveAsync(new Model.OnSavedCallback() {
                    @Override
                    public void onSaved() {
                        finish();
                    }
                });
                break;
            case R.id.item_delete:
                profile.deleteAsync(new Model.OnDeletedCallback() {
                    @Override
                    public void onDeleted() {
                        finish();
                    }
                });
                break;
            // Any other item goes to the base class, and its result is returned.
            default:
                r = super.onOptionsItemSelected(item);
        }
        return r;
    }
}
