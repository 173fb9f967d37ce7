/*
 * Builds Package objects from the PackageManager's installed-package list for the screens that
 * show apps. Only the two annotated fields are Sprinkles columns. The label and version fields are
 * set only inside getInstalledApps, so a Package loaded from the table has a null appname and
 * versionName and a versionCode of 0. getIcon does not use the stored iconRes; it asks the
 * PackageManager again by package name on every call.
 */
package com.zenverel.android.apps.notificationdisable.domain;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

/**
 * An installed app. Only the package name and icon resource are stored; the label and version
 * are read from the PackageManager.
 */
@Table("Packages")
public class Package extends Model {
    /**
     * Package names are unique on a device, so the name is the row key; getInstalledApps copies it
     * from PackageInfo.packageName.
     */
    @Key
    @Column("packageName")
    private String packageName;
    /**
     * Resource id of the icon inside the app's own package, copied from ApplicationInfo.icon; it
     * is 0 when the app declares no icon.
     */
    @Column("iconRes")
    private int iconRes;
    private String appname;
    private String versionName;
    private int versionCode;

    public String getPackageName() {
        return packageName;
    }

    public String getAppname() {
        return appname;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * The app's icon, or the system's default icon once the app is gone.
     */
    public Drawable getIcon(PackageManager packageManager) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A stored package that is no longer installed makes the lookup throw
            // NameNotFoundException, so rows for removed apps still get an icon.
            return packageManager.getDefaultActivityIcon();
        }
    }

    /**
     * Every installed app, in the PackageManager's order; system apps are left out when
     * hideSystemApps is set.
     */
    public static ArrayList<Package> getInstalledApps(Context context, boolean hideSystemApps) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<Package> packages = new ArrayList<>();
        // Flags 0 asks for no optional PackageInfo parts; the loop reads only packageName, the
        // version fields and applicationInfo.
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            // FLAG_SYSTEM is one bit of flags, so the mask is nonzero only for system apps:
            // Apps.installSome's Settings entry is skipped, while beta and Alpha, with flags 0,
            // pass.
            if (hideSystemApps && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            Package aPackage = new Package();
            aPackage.packageName = info.packageName;
            aPackage.iconRes = applicationInfo.icon;
            // loadLabel prefers a non-localized label, then the label resource, and falls back to
            // the package name.
            aPackage.appname = applicationInfo.loadLabel(packageManager).toString();
            aPackage.versionName = info.versionName;
            aPackage.versionCode = info.versionCode;
            packages.add(aPackage);
        }
        return packages;
    }

    /**
     * The same list with system apps kept.
     */
    public static List<Package> getPackages(Context context) {
        return getInstalledApps(context, false);
    }
}
