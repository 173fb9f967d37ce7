/*
 * Robolectric tests of NotificationService. Before each test, com.example.alpha is linked to the
 * active profile and the service is created. device is the service's ListenerShadow, which keeps
 * the list of active notifications that posts add to and cancels remove. Results are read back
 * from the Stats table, from the stored NotificationValue rows and from the broadcasts the
 * application shadow records.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.zenverel.android.apps.notificationdisable.domain.NotificationValue;
import com.zenverel.android.apps.notificationdisable.domain.ProfilePackageLink;
import com.zenverel.android.apps.notificationdisable.domain.Stat;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import se.emilsjolander.sprinkles.Query;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListenerShadow.class)
public class NotificationServiceTest {
    private NotificationService service;
    private ListenerShadow device;

    @Before
    public void startListener() {
        // Links alpha to whichever profile is active, so alpha is the disabled app and beta is
        // allowed.
        ProfilePackageLink link = new ProfilePackageLink();
        link.setProfileId(PreferenceUtil.get().getActiveUserProfileId());
        link.setPackageName("com.example.alpha");
        link.save();
        service = Robolectric.buildService(NotificationService.class).create().get();
        // Shadow.extract returns the ListenerShadow that @Config installs, which lets the tests
        // add active notifications directly.
        device = Shadow.extract(service);
    }

    /** Posts a notification as the system does: it becomes active, then the listener hears of it. */
    static StatusBarNotification post(NotificationService service, String packageName, String ticker, long time) {
        Notification notification = new Notification();
        notification.tickerText = ticker;
        // Both package arguments are the app; the id is 1, the tag null, and the uid and pid 0.
        // time becomes the post time that NotificationValue stores.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification, Process.myUserHandle(), null, time);
        ((ListenerShadow) Shadow.extract(service)).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        // Drains the main looper so anything the service posted runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    private static Stat stat(String packageName) {
        // Query.one returns the first matching row, or null if there is none.
        return Query.one(Stat.class, "SELECT * FROM Stats WHERE packageName=?", packageName).get();
    }

    private static List<NotificationValue> stored() {
        return Query.all(NotificationValue.class).get().asList();
    }

    @Test
    public void blocksCountsAndStoresNotificationsOfDisabledApps() {
        post(service, "com.example.alpha", "hello", 1000);
        post(service, "com.example.beta", "hi", 2000);

        // Both apps are counted, but only alpha's notification is blocked, stored with its ticker
        // and cancelled, leaving beta's as the only active one. Each post sends one ACTION_SEND
        // broadcast whether blocked or not, hence the count of 2.
        assertEquals(1, stat("com.example.alpha").getTotalCount());
        assertEquals(1, stat("com.example.alpha").getBlockedCount());
        assertEquals(1, stat("com.example.beta").getTotalCount());
        assertEquals(0, stat("com.example.beta").getBlockedCount());
        assertEquals(1, stored().size());
        assertEquals("hello", stored().get(0).getTickerText());
        assertEquals("com.example.beta", service.getActiveNotifications()[0].getPackageName());
        assertEquals(1, service.getActiveNotifications().length);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.stream().filter(i -> NotificationService.ACTION_SEND.equals(i.getAction())).count());
    }

    @Test
    public void closesTheCursorsItOpensForEachNotification() {
        // ShadowCloseGuard records resources released without close. The count before and after
        // must match, so each post has to close every cursor it opens.
        int open = ShadowCloseGuard.getErrors().size();
        post(service, "com.example.alpha", "hello", 1000);
        post(service, "com.example.beta", "hi", 2000);
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void keepsTheNewestHundredAndStoresAMissingTickerAsNone() {
        // Fills the store to 100 rows with times 0 to 99, oldest first.
        for (int i = 0; i < 100; i++) {
            new NotificationValue(i, "com.example.alpha", "old " + i).save();
        }
        // One more blocked post, with a null ticker, must push out the oldest row.
        post(service, "com.example.alpha", null, 5000);

        List<NotificationValue> kept = stored();
        // Still 100 rows: old 0 is gone, old 1 is now first, and the new row, at time 5000, is
        // last with a null ticker.
        assertEquals(100, kept.size());
        assertEquals("old 1", kept.get(0).getTickerText());
        assertEquals(5000, kept.get(99).getTimePosted());
        assertNull(kept.get(99).getTickerText());
    }

    @Test
    public void clearAllBroadcastCancelsEveryNotification() {
        // Two active beta notifications. Beta is not disabled, so only the broadcast can remove
        // them.
        device.addActiveNotification("com.example.beta", 1, new Notification());
        device.addActiveNotification("com.example.beta", 2, new Notification());

        // ACTION_RECEIVE without KEY_CLEAR_ALL must leave both notifications active.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotificationService.ACTION_RECEIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.getActiveNotifications().length);

        // With KEY_CLEAR_ALL set to true, every active notification is cancelled, including those
        // from allowed apps.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotificationService.ACTION_RECEIVE).putExtra(NotificationService.KEY_CLEAR_ALL, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getActiveNotifications().length);
    }
}
