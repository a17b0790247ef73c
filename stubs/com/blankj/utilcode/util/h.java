// Stand-in for blankj utilcode's LogUtils (short name h; utilcode on the registry is AndroidX-only).
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class h {

    public static void a(Object... msgs) {
        Log.d("chaosw", msgs.length == 1 ? String.valueOf(msgs[0]) : Arrays.toString(msgs));
    }
}
