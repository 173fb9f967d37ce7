/*
 * Stand-in for the maker's logger library, which no registry serves: only the two calls the app
 * makes, written to android.util.Log.
 */
package com.zenverel.android.libs.logger;

import android.util.Log;

public class ALog {
    private static final String TAG = "ALog";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
