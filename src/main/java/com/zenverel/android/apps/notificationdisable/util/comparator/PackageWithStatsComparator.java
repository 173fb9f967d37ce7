/*
 * Sorts PackageWithStats objects so those with the highest total count come first.
 */
package com.zenverel.android.apps.notificationdisable.util.comparator;

import com.zenverel.android.apps.notificationdisable.domain.PackageWithStats;

import java.util.Comparator;

public class PackageWithStatsComparator implements Comparator<PackageWithStats> {

    @Override
    public int compare(PackageWithStats lhs, PackageWithStats rhs) {
        // Subtracting lhs from rhs gives descending order: lhs count 5 and rhs count 3 yield -2,
        // so 5 sorts first.
        return rhs.getTotalCount() - lhs.getTotalCount();
    }
}
