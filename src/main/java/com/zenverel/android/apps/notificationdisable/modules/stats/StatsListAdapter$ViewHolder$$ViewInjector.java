/*
 * Binds the four row views of a StatsListAdapter.ViewHolder by id, looking each one up in the
 * given source through the finder. Each view is required, so a missing id stops binding with an
 * IllegalStateException that names the field. reset sets the same four fields back to null.
 */
package com.zenverel.android.apps.notificationdisable.modules.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class StatsListAdapter$ViewHolder$$ViewInjector {
  /**
   * Fields are assigned one after another, so a failed lookup leaves the earlier fields set and
   * the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final StatsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.textViewTitle);
    // A null result means the inflated row layout lacks this id.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296260' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.textViewTotalCount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296266' for field 'totalCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalCount = (TextView) view;
    view = finder.findById(source, R.id.textViewBlockedCount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296267' for field 'blockedCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.blockedCount = (TextView) view;
    view = finder.findById(source, R.id.imageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296261' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
  }

  /**
   * Clears the references so the holder no longer keeps the row views alive.
   */
  public static void reset(StatsListAdapter.ViewHolder target) {
    target.title = null;
    target.totalCount = null;
    target.blockedCount = null;
    target.image = null;
  }
}
