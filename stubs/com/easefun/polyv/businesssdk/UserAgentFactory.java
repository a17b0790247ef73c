// Stand-in for the vendor SDK's user agent builder.
package com.easefun.polyv.businesssdk;

import android.os.Build;

import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

public class UserAgentFactory {

    public static String create(String pid, String name) {
        return name + " (pid " + pid + "; Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getDefault() {
        return create(PolyvUtils.getPid(), "vendor-android-sdk");
    }
}
