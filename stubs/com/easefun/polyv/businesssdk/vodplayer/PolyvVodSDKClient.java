// Stand-in for the vendor's VOD SDK client: keeps app id, secret, user id; getSign1 signs with the secret.
package com.easefun.polyv.businesssdk.vodplayer;

import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();
    private String appId, appSecret, userId;

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign1(String text) {
        return PolyvUtils.MD5(appSecret + text + appSecret).toUpperCase();
    }
}
