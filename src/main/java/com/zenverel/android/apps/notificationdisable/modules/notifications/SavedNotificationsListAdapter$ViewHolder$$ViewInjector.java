/*
 * Binds and unbinds the three views of a saved-notification row on a
 * SavedNotificationsListAdapter.ViewHolder. inject looks up each view by resource id through the
 * finder, casts it into the matching holder field, and throws IllegalStateException naming the
 * field when a view is absent. reset sets the same three fields back to null.
 */
package com.zenverel.android.apps.notificationdisable.modules.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenverel.android.apps.notificationdisable.R;

public class SavedNotificationsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SavedNotificationsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.imageView);
    // A missing view stops binding at once, so the fields after it stay unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296261' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImageView = (ImageView) view;

    view = finder.findById(source, R.id.textViewTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296260' for field 'mTextViewTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextViewTitle = (TextView) view;

    view = finder.findById(source, R.id.textViewTimePosted);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296265' for field 'mTextViewTimePosted' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTextViewTimePosted = (TextView) view;
  }

  public static void reset(SavedNotificationsListAdapter.ViewHolder target) {
    target.mImageView = null;
    target.mTextViewTitle = null;
    target.mTextViewTimePosted = null;
  }
}
