// Stand-in for blankj utilcode's LogUtils (utilcode on the registry is AndroidX-only).
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    /**
     * blankj's d takes varargs; this one takes a single object.
     */
    public static void d(Object msg) {
        Log.d("chaosw", String.valueOf(msg));
    }
}
