/*
 * Binds the ListView of ProfilesActivity by resource id and throws IllegalStateException when the
 * layout lacks it; reset clears the field to null.
 */
package com.zenverel.android.apps.notificationdisable.modules.profiles;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class ProfilesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProfilesActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.listView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296259' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
  }

  /**
   * Drops the ListView reference.
   */
  public static void reset(ProfilesActivity target) {
    target.listView = null;
  }
}
