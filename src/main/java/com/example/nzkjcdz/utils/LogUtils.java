/*
 * Writes debug-level log messages under the fixed tag "nzkjcdz".
 */
package com.example.nzkjcdz.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "nzkjcdz";

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }
}
