// Stand-in for the vendor's link-mic client (short name d); its setup a(appId, appSecret) has nothing to do.
package com.easefun.polyv.linkmic;

public class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public void a(String appId, String appSecret) {
    }
}
