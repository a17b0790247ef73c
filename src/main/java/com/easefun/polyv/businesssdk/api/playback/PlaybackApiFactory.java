/*
 * Builds Retrofit clients for the video-info and misc services on playback hosts. The user agent
 * is combined from PolyvUtils.getPid() and a fixed SDK tag. It differs from the default one that
 * ApiFactory uses.
 */
package com.easefun.polyv.businesssdk.api.playback;

import com.easefun.polyv.businesssdk.UserAgentFactory;
import com.easefun.polyv.businesssdk.api.service.MiscApi;
import com.easefun.polyv.businesssdk.api.service.VideoJsonApi;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import okhttp3.OkHttpClient;

/**
 * Retrofit api 创建类。
 */
public class PlaybackApiFactory {

    /**
     * Evaluated once, when the class is initialized, so every client built here sends this same
     * string.
     */
    public static final String USER_AGENT = UserAgentFactory.create(PolyvUtils.getPid(), "vendor-android-vod-sdk0.5.0-20181214");

    private static OkHttpClient createOkHttpClient() {
        return PolyvRetrofitHelper.userAgentOkHttpClient(USER_AGENT);
    }

    public static VideoJsonApi createPlayerApi() {
        return PolyvRetrofitHelper.createApi(VideoJsonApi.class, "https://player.vendor.example" , createOkHttpClient());
    }


    public static MiscApi createMiscApi() {
        return PolyvRetrofitHelper.createApi(MiscApi.class, "https://api.vendor.example", createOkHttpClient());
    }

}
