/*
 * Pairs an app's Package with its Stat so one object supplies name, version, icon and counts.
 * Name, version and icon calls go straight to the Package, while the counts fall back to 0 when no
 * Stat is set.
 */
package com.zenverel.android.apps.notificationdisable.domain;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class PackageWithStats {
    private Package aPackage;
    private Stat stat;

    public Package getPackage() {
        return aPackage;
    }

    public Stat getStat() {
        return stat;
    }

    public void setPackage(Package aPackage) {
        this.aPackage = aPackage;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    /**
     * This and the other Package delegates dereference the Package directly, so setPackage must be
     * called first.
     */
    public int getVersionCode() {
        return getPackage().getVersionCode();
    }

    public String getVersionName() {
        return getPackage().getVersionName();
    }

    public String getPackageName() {
        return getPackage().getPackageName();
    }

    public String getAppname() {
        return getPackage().getAppname();
    }

    /**
     * A package with no Stat, such as one that has never posted a notification, reads as 0 here
     * and in getBlockedCount.
     */
    public int getTotalCount() {
        return stat == null ? 0 : stat.getTotalCount();
    }

    public int getBlockedCount() {
        return stat == null ? 0 : stat.getBlockedCount();
    }

    public Drawable getIcon(PackageManager packageManager) {
        return aPackage.getIcon(packageManager);
    }
}
