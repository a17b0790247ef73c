// Stand-in for the vendor's link-mic client (short name d): d.a() is the instance, a(appId, appSecret) keeps them.
package com.easefun.polyv.linkmic;

public class d {
    private static final d INSTANCE = new d();
    private String appId;
    private String appSecret;

    public static d a() {
        return INSTANCE;
    }

    public void a(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
