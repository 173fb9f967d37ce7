/*
 * Binds the profile name field of EditProfileActivity by resource id and throws
 * IllegalStateException if the layout lacks it; reset sets the field back to null.
 */
package com.zenverel.android.apps.notificationdisable.modules.profiles;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class EditProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProfileActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.editTextName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296256' for field 'editTextName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.editTextName = (EditText) view;
  }

  /**
   * Clears the reference so the activity no longer holds the view.
   */
  public static void reset(EditProfileActivity target) {
    target.editTextName = null;
  }
}
