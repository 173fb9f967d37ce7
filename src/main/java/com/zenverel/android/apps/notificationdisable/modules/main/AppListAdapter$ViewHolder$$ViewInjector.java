/*
 * Binds the four child views of one app-list row to an AppListAdapter.ViewHolder by resource id.
 * inject fills title, description, image and checkBox in that order, and reset nulls the same four
 * fields.
 */
package com.zenverel.android.apps.notificationdisable.modules.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class AppListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id is looked up through the finder in source and cast to the field's widget type. The
   * first id that is not found throws IllegalStateException, so any fields assigned before it stay
   * set.
   */
  public static void inject(ButterKnife.Finder finder, final AppListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.textViewTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296260' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.textViewDescription);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296263' for field 'description' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.description = (TextView) view;
    view = finder.findById(source, R.id.imageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296261' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
    view = finder.findById(source, R.id.checkBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296262' for field 'checkBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.checkBox = (CheckBox) view;
  }

  /**
   * Drops the holder's four references so the row's views are no longer reachable through it.
   */
  public static void reset(AppListAdapter.ViewHolder target) {
    target.title = null;
    target.description = null;
    target.image = null;
    target.checkBox = null;
  }
}
