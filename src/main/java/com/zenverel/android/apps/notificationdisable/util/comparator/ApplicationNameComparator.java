/*
 * Sorts Package objects alphabetically by application name, ignoring letter case.
 */
package com.zenverel.android.apps.notificationdisable.util.comparator;

import com.zenverel.android.apps.notificationdisable.domain.Package;

import java.util.Comparator;

public class ApplicationNameComparator implements Comparator<Package> {

    @Override
    public int compare(Package lhs, Package rhs) {
        // Lowercasing both names first makes "apple" and "Apple" compare equal.
        return lhs.getAppname().toLowerCase().compareTo(rhs.getAppname().toLowerCase());
    }
}
