/*
 * Database model for a saved blocked notification: when it was posted, which package posted it and
 * its ticker text. NotificationService creates one per blocked notification with the
 * three-argument constructor and saves it. It then calls deleteOldNotifications to cap the table
 * at 100 rows. getPackage matches the row against a caller-supplied Package list by package name.
 */
package com.zenverel.android.apps.notificationdisable.domain;

import java.util.Collections;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("NotificationValue")
public class NotificationValue extends Model {
    @Key
    @AutoIncrement
    @Column(value = "id")
    long id;
    @Column("ticker_text")
    private String tickerText;
    @Column("time_posted")
    private long timePosted;
    @Column("package_name")
    private String packageName;
    /**
     * Not a column; it is filled only by getPackage and kept between calls.
     */
    private Package mPackage;

    public NotificationValue() {
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NotificationValue{" +
                ", id=" + id +
                ",packageName=" + packageName +
                ",timePosted=" + timePosted +
                ",tickerText=" + tickerText +
                "}";
    }

    public NotificationValue(long timePosted, String packageName, String tickerText) {
        this.timePosted = timePosted;
        this.packageName = packageName;
        this.tickerText = tickerText;
    }

    public long getTimePosted() {
        return timePosted;
    }

    public void setTimePosted(long timePosted) {
        this.timePosted = timePosted;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTickerText() {
        return tickerText;
    }

    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
    }

    /**
     * Returns the first Package whose name equals packageName. With no match, the previously
     * cached mPackage is returned, which is null if no match was ever found.
     */
    public Package getPackage(List<Package> packageList) {
        for (Package aPackage : packageList) {
            if (aPackage.getPackageName().equals(packageName)) {
                mPackage = aPackage;
                break;
            }
        }
        return mPackage;
    }

    /**
     * Loads all rows, reverses the list and deletes every entry from index 100 onward. With 103
     * rows, indices 100 to 102 are deleted, which are the first three rows of the query result.
     */
    public static void deleteOldNotifications() {
        CursorList<NotificationValue> rows = Query.all(NotificationValue.class).get();
        List<NotificationValue> notifications = rows.asList();
        rows.close();
        Collections.reverse(notifications);
        if (notifications.size() > 100)
            for (int i = 100; i < notifications.size(); i++) {
                notifications.get(i).delete();
            }
    }
}
