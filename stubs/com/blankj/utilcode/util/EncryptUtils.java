// Stand-in for blankj utilcode's EncryptUtils MD5: lower-case hex.
package com.blankj.utilcode.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    public static String encryptMD5ToString(String data) {
        try {
            // Lower-case here; blankj's encryptMD5ToString gives upper-case hex.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
