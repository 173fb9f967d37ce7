/*
 * List adapter for the profiles screen. Its owner replaces the whole list through changeList.
 * getView reuses or inflates adapter_profile_list rows and writes each profile's name into
 * textViewTitle. Row ids are the database ids, so a click on an item reports which profile was
 * chosen.
 */
package com.zenverel.android.apps.notificationdisable.modules.profiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per profile, showing its name.
 */
public class ProfileListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before the first changeList. The list passed to changeList is
     * kept by reference, not copied.
     */
    private List<Profile> profiles = new ArrayList<>();

    /**
     * notifyDataSetChanged makes the attached list view ask again for the count and the rows.
     */
    public void changeList(List<Profile> profiles) {
        this.profiles = profiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Profile getItem(int position) {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return profiles.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout. attachToRoot is false because the list view adds
        // the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_list, parent, false);
        }
        TextView title = convertView.findViewById(R.id.textViewTitle);
        title.setText(getItem(position).getName());
        return convertView;
    }
}
