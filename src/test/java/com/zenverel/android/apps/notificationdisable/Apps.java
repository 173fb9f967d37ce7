/*
 * Test helper that registers installed packages with the PackageManager shadow, so
 * Package.getInstalledApps returns known data. Each call builds a PackageInfo and a matching
 * ApplicationInfo. MainScreenTest calls installSome before every test, and Launch calls it too.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

/** Installs apps on Robolectric's stand-in device. */
public final class Apps {
    private Apps() {
    }

    public static void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns nonLocalizedLabel first, so the label becomes Package.getAppname
        // without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        // The hide-system-apps filter reads only this flag.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A system app and two others, whose names sort differently with and without case. */
    public static void installSome() {
        // MainScreenTest expects Alpha, beta, the app itself, then Settings. Only a sort that
        // ignores case gives that order; a plain compareTo would put beta last.
        install("com.example.beta", "beta", false);
        install("com.example.alpha", "Alpha", false);
        install("com.example.settings", "Settings", true);
    }
}
