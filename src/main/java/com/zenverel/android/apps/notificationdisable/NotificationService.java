/*
 * Listens for notifications posted on the device, counts them per package, and cancels and records
 * those whose package is linked to the active profile. Each posted notification loads its
 * package's Stat, bumps the total and scans the active profile's links. On a match it bumps the
 * blocked count, stores a NotificationValue, trims old ones and cancels the notification. The Stat
 * is saved either way and an ACTION_SEND broadcast follows. An ACTION_RECEIVE broadcast carrying
 * KEY_CLEAR_ALL asks the system to clear all notifications.
 */
package com.zenverel.android.apps.notificationdisable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.zenverel.android.apps.notificationdisable.db.ProfileDao;
import com.zenverel.android.apps.notificationdisable.domain.NotificationValue;
import com.zenverel.android.apps.notificationdisable.domain.ProfilePackageLink;
import com.zenverel.android.apps.notificationdisable.domain.Stat;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;
import com.zenverel.android.libs.logger.ALog;

import java.util.List;

public class NotificationService extends NotificationListenerService {

    public static final String ACTION_RECEIVE = "com.zenverel.android.apps.ACTION_NOTIFICATIONS_RECEIVE";
    public static final String ACTION_SEND = "com.zenverel.android.apps.ACTION_NOTIFICATIONS_SEND";
    public static final String KEY_CLEAR_ALL = "key_clear_all";
    public static final String KEY_RECEIVED_NOTIFICATION = "key_received_notification";
    private static final String TAG = NotificationService.class.getSimpleName();
    
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the presence of the extra is checked; its value is never read, so any value
            // triggers the clear.
            if (intent.hasExtra(KEY_CLEAR_ALL))
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationService.this.cancelAllNotifications();
                    }
                });
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // onNotificationPosted reads the active profile id through PreferenceUtil.get(), so the
        // preferences must be ready before any notification arrives.
        PreferenceUtil.init(getApplicationContext());
        IntentFilter filter = new IntentFilter(ACTION_RECEIVE);
        // From Android 13 the RECEIVER_NOT_EXPORTED flag keeps this receiver from taking
        // broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; the receiver is held in a field so the same
        // instance is unregistered.
        unregisterReceiver(receiver);
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        ALog.e("Notification Posted!!!");
        ALog.e("Notification Posted with value : " + sbn.toString());
        Stat stat = new Stat();
        stat.setPackageName(sbn.getPackageName());
        // loadModel copies saved counts over the zero defaults when a row exists, so a package
        // seen for the first time leaves this step with totalCount 1.
        stat.loadModel();
        stat.incrementTotalCount();
        ALog.e("Total Count " + stat.getTotalCount());

        // The link table is queried on every posted notification; an empty list means nothing is
        // blocked and only the total grows.
        List<ProfilePackageLink> packagesForProfile = ProfileDao.getPackagesForProfile(PreferenceUtil.get().getActiveUserProfileId());
        for (ProfilePackageLink link:
             packagesForProfile) {
            if (link.getPackageName().equals(sbn.getPackageName())) {
                stat.incrementBlockedCount();
                ALog.e("BLOCKED!! Count " + stat.getBlockedCount());
                // Saving Notification
                CharSequence tickerText = sbn.getNotification().tickerText;
                // tickerText may be null on the Notification, so the stored text stays null rather
                // than becoming the string "null".
                NotificationValue storedValue = new NotificationValue(sbn.getPostTime(), sbn.getPackageName(), tickerText == null ? null : tickerText.toString());
                storedValue.save();
                // Runs after the save, so the new row counts toward the 100 rows that are kept.
                NotificationValue.deleteOldNotifications();
                // Package, tag and id together identify the notification to cancel; the call is
                // posted to the main thread's Looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationService.this.cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
                    }
                });
                // Stops at the first matching link, so a notification raises the blocked count at
                // most once.
                break;
            }
        }
        stat.save();
        // Sent for every posted notification, blocked or not, and the extra is always true.
        Intent notificationReceive = new Intent(ACTION_SEND);
        notificationReceive.putExtra(KEY_RECEIVED_NOTIFICATION, true);
        sendBroadcast(notificationReceive);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

}
