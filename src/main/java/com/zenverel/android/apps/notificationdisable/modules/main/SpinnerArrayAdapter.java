/*
 * Feeds Profile objects to the main screen's profile spinner. ArrayAdapter builds both the closed
 * view and the drop-down rows from the given layout, and showName then replaces their text.
 */
package com.zenverel.android.apps.notificationdisable.modules.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenverel.android.apps.notificationdisable.domain.Profile;

import java.util.List;

/**
 * Profiles for the spinner; the row and the drop-down rows show the profile's name.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<Profile> {

    /**
     * resource must be a layout whose root is a TextView, because showName casts the whole row to
     * TextView.
     */
    public SpinnerArrayAdapter(Context context, int resource, List<Profile> profiles) {
        super(context, resource, profiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showName(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * ArrayAdapter fills the row from Profile.toString, giving text such as Profile{id=1,
     * name='Work'}. This overwrites it with the bare name.
     */
    private View showName(int position, View view) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
