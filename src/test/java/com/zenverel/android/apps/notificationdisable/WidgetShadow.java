/*
 * Takes effect only in tests that name it in their @Config shadows list; all other tests keep
 * Robolectric's plain widget manager.
 */
package com.zenverel.android.apps.notificationdisable;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Robolectric's widget manager lacks the update by provider that the app uses: it updates each of the provider's widgets. */
@Implements(AppWidgetManager.class)
public class WidgetShadow extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // Passes the provider's widget ids to the inherited update by id. A provider with no
        // widgets yields an empty id array, so no view changes.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
