/*
 * Per-package notification counters stored in the Stats table and keyed by package name. A caller
 * sets the package name, calls loadModel to pull in the saved counts, increments, and then saves.
 * NotificationService follows that order for every posted notification.
 */
package com.zenverel.android.apps.notificationdisable.domain;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("Stats")
public class Stat extends Model {
    @Key
    @Column("packageName")
    private String packageName;
    @Column("totalCount")
    private int totalCount = 0;
    @Column("blockedCount")
    private int blockedCount;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getBlockedCount() {
        return blockedCount;
    }

    public void setBlockedCount(int blockedCount) {
        this.blockedCount = blockedCount;
    }

    /**
     * packageName must be set first because it is the query parameter. When no row exists, the
     * fields keep their current values, normally 0, and the later save inserts a new row.
     */
    public void loadModel() {
        Stat stat_from_db = Query.one(Stat.class, "SELECT * FROM Stats WHERE packageName=?", packageName).get();
        if (stat_from_db != null) {
            this.totalCount = stat_from_db.getTotalCount();
            this.blockedCount = stat_from_db.getBlockedCount();
        }
    }

    /**
     * These increments change only the in-memory values; nothing is stored until save is called.
     */
    public void incrementTotalCount() {
        totalCount++;
    }

    public void incrementBlockedCount() {
        blockedCount++;
    }

    @Override
    public String toString() {
        return "Stat{" +
                ", packageName='" + packageName + '\'' +
                ", totalCount=" + totalCount +
                ", blockedCount=" + blockedCount +
                '}';
    }
}
