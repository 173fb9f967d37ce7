/*
 * Lists all profiles below a header row that opens the editor for a new profile. onCreate adds the
 * header, installs a ProfileListAdapter and loads every Profile into it asynchronously. A tap on
 * the header starts the editor with no id, and a tap on any other row starts it with that row's
 * profile id.
 */
package com.zenverel.android.apps.notificationdisable.modules.profiles;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.util.IntentUtil;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ManyQuery;
import se.emilsjolander.sprinkles.Query;

public class ProfilesActivity extends Activity {
    @InjectView(R.id.listView)
    ListView listView;

    private ProfileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiles);
        ButterKnife.inject(this);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_create_profile, null);
        // ViewHolder is used here only to reach the header's title view.
        ViewHolder holder = new ViewHolder(headerView);
        holder.title.setText(getString(R.string.header_create_profile));
        // Adding the header shifts every adapter row down by one in click positions.
        listView.addHeaderView(headerView);

        adapter = new ProfileListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the "create profile" header
                if (i == 0) {
                    IntentUtil.startEditProfilesActivity(ProfilesActivity.this);
                } else {
                    // List position 3, for instance, is adapter item 2, because the header
                    // occupies position 0.
                    Profile p = adapter.getItem(i - 1);
                    IntentUtil.startEditProfilesActivity(ProfilesActivity.this, p.getId());
                }
            }
        });

        Query.all(Profile.class).getAsync(getLoaderManager(), new ManyQuery.ResultHandler<Profile>() {
            @Override
            public boolean handleResult(CursorList<Profile> profiles) {
                // The loaded rows replace the adapter's whole list.
                adapter.changeList(profiles.asList());
                return true;
            }
        }, Profile.class);
    }

    /**
     * Holds the title view of the header row, bound by ButterKnife from the given view.
     */
    static class ViewHolder {
        @InjectView(R.id.textViewTitle)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
