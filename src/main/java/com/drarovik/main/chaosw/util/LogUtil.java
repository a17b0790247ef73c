/*
 * Writes debug logs under one tag, and stays silent unless Configuration.LOGCAT is true.
 */
package com.drarovik.main.chaosw.util;

import android.util.Log;

import com.drarovik.main.chaosw.config.Configuration;

public class LogUtil {

    public static void d(String msg) {
        if (Configuration.LOGCAT) {
            Log.d("chaosw", msg);
        }
    }
}
