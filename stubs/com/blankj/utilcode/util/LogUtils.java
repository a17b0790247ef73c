// Stand-in for blankj utilcode's LogUtils (short name h; utilcode on the registry is AndroidX-only).
package com.blankj.utilcode.util;

import android.util.Log;

public final class h {

    public static void a(Object msg) {
        Log.d("chaosw", String.valueOf(msg));
    }
}
