/*
 * Binds MainFragment's profile spinner and hide-system-apps checkbox from a view hierarchy by
 * resource id, and can clear both again.
 */
package com.zenverel.android.apps.notificationdisable.modules.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class MainFragment$$ViewInjector {
  /**
   * Each lookup throws IllegalStateException when its id is absent, so a layout lacking either
   * view fails here at injection rather than on first use.
   */
  public static void inject(ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.spinnerProfiles);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296268' for field 'spinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.spinner = (Spinner) view;
    view = finder.findById(source, R.id.checkBoxFilterSystemApps);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296269' for field 'checkboxHideSystemApps' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.checkboxHideSystemApps = (CheckBox) view;
  }

  /**
   * Nulls both fields; the fragment must inject again before touching them.
   */
  public static void reset(MainFragment target) {
    target.spinner = null;
    target.checkboxHideSystemApps = null;
  }
}
