// Stand-in for the vendor SDK's Gson helper.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

public class PolyvGsonUtil {
    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }
}
