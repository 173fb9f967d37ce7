/*
 * Shows a profile picker, a hide-system-apps switch and a filterable list of installed apps for
 * the active profile. Each resume queries all profiles asynchronously; the result builds the
 * spinner, picks and stores the active profile, then rebuilds the app list and its adapter.
 * Toggling the switch stores the preference and repeats that whole load. Picking a spinner entry
 * stores it as active and reloads the adapter's disabled set, and typing in the search view
 * filters the adapter. The active profile id in PreferenceUtil is shared by setup, the spinner
 * listener and getProfileIndex.
 */
package com.zenverel.android.apps.notificationdisable.modules.main;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SearchView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Package;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.modules.widget.WidgetBroadcastReceiver;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;
import com.zenverel.android.apps.notificationdisable.util.comparator.ApplicationNameComparator;
import com.zenverel.android.libs.logger.ALog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ManyQuery;
import se.emilsjolander.sprinkles.ModelList;
import se.emilsjolander.sprinkles.Query;

public class MainFragment extends ListFragment implements SearchView.OnQueryTextListener {

    private AppListAdapter adapter;

    @InjectView(R.id.spinnerProfiles)
    Spinner spinner;
    @InjectView(R.id.checkBoxFilterSystemApps)
    CheckBox checkboxHideSystemApps;

    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_main, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadProfiles();
    }
    private void setUpScreen(List<Profile> profileList) {

        // bind list data
        SpinnerArrayAdapter spinnerAdapter = new SpinnerArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, profileList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        // The chosen profile is written back to preferences even when it was picked by fallback,
        // so the stored id always names a listed profile. profileList must hold at least one
        // profile for get to succeed.
        int profileIndex = getProfileIndex(profileList);

        // save ID
        PreferenceUtil.get().setActiveUserProfileId(profileList.get(profileIndex).getId());

        // The listener is attached after setSelection and keeps profileList, so spinner positions
        // map to the same profiles the spinner shows.
        spinner.setSelection(profileIndex);
        // add listener (when selection changes)
        spinner.setOnItemSelectedListener(new MyOnItemSelectedListener(profileList));

        // setup app list
        setupAppList(profileList.get(profileIndex));
    }

    private void setupAppList(Profile profile) {

        // Installed apps are read with the current hide-system-apps setting, sorted by name, and
        // saved in the background while the list is shown.
        ArrayList<Package> packages =
                Package.getInstalledApps(getActivity(), PreferenceUtil.get().hasHiddenSystemApps());
        Collections.sort(packages, new ApplicationNameComparator());

        // persist them
        ModelList<Package> list = new ModelList<>();
        list.addAll(packages);
        list.saveAllAsync();

        // A new adapter is made on each load. changeProfile comes first because getView reads the
        // selected profile; the profile's disabled links arrive later through the adapter's
        // callback, which redraws the rows.
        adapter = new AppListAdapter(getActivity());
        setListAdapter(adapter);

        // change the profile, which will retrigger the settings
        adapter.changeProfile(profile);
        adapter.changeList(packages);
        adapter.notifyDataSetChanged();
    }

    private void loadProfiles() {

        Query.all(Profile.class).getAsync(getLoaderManager(), new ManyQuery.ResultHandler<Profile>() {
            @Override
            public boolean handleResult(CursorList<Profile> profiles) {
                setUpScreen(profiles.asList());
                return false;
            }
        }, Profile.class);
    }


    /**
     * Gets the index of the active profile in the list, or the last index if none matches
     */
    private int getProfileIndex(List<Profile> profilesList) {
        int profileIndex;
        // Bounding the loop at size - 1 is what produces the fallback: with three profiles and no
        // match, the loop exits with 2. An empty list yields 0.
        for (profileIndex = 0; profileIndex < profilesList.size() - 1; profileIndex++) {
            Profile p = profilesList.get(profileIndex);
            if (p.getId() == PreferenceUtil.get().getActiveUserProfileId()) {
                break;
            }
        }
        return profileIndex;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_fragment, menu);

        // hook up the search view for filtering
        MenuItem searchItem = menu.findItem(R.id.item_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.filter_search_hint));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // manually init
        ButterKnife.inject(this, view);

        checkboxHideSystemApps.setChecked(PreferenceUtil.get().hasHiddenSystemApps());
        checkboxHideSystemApps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // save new value
                PreferenceUtil.get().setHideSystemApps(isChecked);

                // re-load
                loadProfiles();
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        ALog.d(query);

        // Returning false leaves submission to the SearchView's default handling; filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change refilters the adapter from its full list, and returning true marks the
        // change as handled.
        adapter.getFilter().filter(newText);
        return true;
    }

    // listener
    private class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        private List<Profile> profiles;

        public MyOnItemSelectedListener(List<Profile> profiles) {
            this.profiles = profiles;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // save id on each change
            Profile profile = profiles.get(position);
            // Storing the id first keeps preferences in step with the spinner before the adapter
            // reloads, and the widget is then given the new profile name.
            PreferenceUtil.get().setActiveUserProfileId(profile.getId());

            // change the profile, which will retrigger the settings
            adapter.changeProfile(profile);
            adapter.notifyDataSetChanged();

            // update widget
            WidgetBroadcastReceiver.updateWidgetSelectedProfile(getActivity(), profile.getName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
