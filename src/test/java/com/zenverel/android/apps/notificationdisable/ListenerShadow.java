/*
 * Robolectric shadow installed through NotificationServiceTest's @Config, so the service's
 * three-argument cancel removes the matching entry from the shadow's active list. It looks for
 * matches in getActiveNotifications and cancels each one by key, which the base shadow supports.
 */
package com.zenverel.android.apps.notificationdisable;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.Objects;

/** Robolectric's listener lacks the cancel by package, tag and id that the app uses: it cancels the matching active notification. */
@Implements(NotificationListenerService.class)
public class ListenerShadow extends ShadowNotificationListenerService {
    @Implementation
    protected void cancelNotification(String pkg, String tag, int id) {
        for (StatusBarNotification sbn : getActiveNotifications(null, 0)) {
            // The tag may be null, as it is for NotificationServiceTest.post, hence
            // Objects.equals. All three parts must match, so a notification from the same package
            // with another id stays active.
            if (sbn.getPackageName().equals(pkg) && Objects.equals(sbn.getTag(), tag) && sbn.getId() == id) {
                cancelNotification(sbn.getKey());
            }
        }
    }
}
