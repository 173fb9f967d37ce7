/*
 * Binds the title TextView of a ProfilesActivity.ViewHolder from a given view by resource id and
 * throws IllegalStateException when it is absent; reset sets it back to null.
 */
package com.zenverel.android.apps.notificationdisable.modules.profiles;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class ProfilesActivity$ViewHolder$$ViewInjector {
  /**
   * In ProfilesActivity the source is the inflated create-profile header.
   */
  public static void inject(ButterKnife.Finder finder, final ProfilesActivity.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.textViewTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296260' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
  }

  public static void reset(ProfilesActivity.ViewHolder target) {
    target.title = null;
  }
}
