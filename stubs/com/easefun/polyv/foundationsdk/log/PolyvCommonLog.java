// Stand-in for the vendor SDK's log: android.util.Log.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void exception(Throwable e) {
        Log.e("PolyvCommonLog", e.getMessage(), e);
    }
}
