// Stand-in for the vendor SDK's utils: MD5 and a new play id.
package com.easefun.polyv.foundationsdk.utils;

import java.util.UUID;

public class PolyvUtils {

    public static String MD5(String s) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(s);
    }

    public static String getPid() {
        return System.currentTimeMillis() + "X" + UUID.randomUUID().toString().substring(0, 8);
    }
}
