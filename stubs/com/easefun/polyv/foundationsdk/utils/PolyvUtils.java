// Stand-in for the vendor SDK's utils: MD5 (lower-case hex, MessageDigest) and getPid (a new play id).
package com.easefun.polyv.foundationsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class PolyvUtils {

    public static String MD5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getPid() {
        return System.currentTimeMillis() + "X" + UUID.randomUUID().toString().substring(0, 8);
    }
}
