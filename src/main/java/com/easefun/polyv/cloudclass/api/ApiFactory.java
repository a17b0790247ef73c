/*
 * Creates the service interfaces for the cloud-class HTTP endpoints by passing a base URL to
 * PolyvRetrofitHelper.createApi, and each getter call asks the helper again. The player, common
 * and live getters share a client that sets a user agent built from PolyvUtils.getPid() and a
 * fixed SDK tag. The image getter uses a client that reports progress to the caller's listener.
 * The chat, business and config getters use the helper's two-argument form.
 */
package com.easefun.polyv.cloudclass.api;

import com.easefun.polyv.cloudclass.api.service.ChatApi;
import com.easefun.polyv.cloudclass.api.service.CommonApi;
import com.easefun.polyv.cloudclass.api.service.ConfigApi;
import com.easefun.polyv.cloudclass.api.service.ImageApi;
import com.easefun.polyv.cloudclass.api.service.LiveApi;
import com.easefun.polyv.cloudclass.api.service.PlayerApi;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.easefun.polyv.foundationsdk.net.PolyvRfProgressListener;
import com.easefun.polyv.foundationsdk.utils.PolyvUtils;

import okhttp3.OkHttpClient;

public class ApiFactory {

    /**
     * Computed once when the class loads, so every user-agent client sends the same string.
     */
    private static final String userAgent = com.easefun.polyv.businesssdk.UserAgentFactory.create(PolyvUtils.getPid(), "sample-android-live-sdk-0.5.0-20181214");

    /**
     * Only the player, common and live getters use this client.
     */
    private static OkHttpClient userAgentClient() {
        return PolyvRetrofitHelper.userAgentOkHttpClient(userAgent);
    }

    public static PlayerApi getPlayerApi() {
        return PolyvRetrofitHelper.createApi(PlayerApi.class, "https://player.example/", userAgentClient());
    }

    public static CommonApi getCommonApi() {
        return PolyvRetrofitHelper.createApi(CommonApi.class, "https://api.example/", userAgentClient());
    }


    public static LiveApi getLiveApi() {
        return PolyvRetrofitHelper.createApi(LiveApi.class, "https://live.example/", userAgentClient());
    }

    /**
     * Returns the business SDK's chat interface, which is a different type from the cloud-class
     * ChatApi returned below.
     */
    public static com.easefun.polyv.businesssdk.api.service.ChatApi getBusinessApi() {
        return PolyvRetrofitHelper.createApi(com.easefun.polyv.businesssdk.api.service.ChatApi.class, "https://api.live.example/");
    }

    public static ChatApi getChatApi() {
        return PolyvRetrofitHelper.createApi(ChatApi.class, "https://apichat.example/");
    }

    public static ConfigApi getConfigApi() {
        return PolyvRetrofitHelper.createApi(ConfigApi.class, "https://api.example/");
    }

    /**
     * The listener is tied to the client built here, so an upload that needs a different listener
     * must fetch a new ImageApi.
     */
    public static ImageApi getImageApi(PolyvRfProgressListener listener) {
        return PolyvRetrofitHelper.createApi(ImageApi.class, "https://liveimages.example/", PolyvRetrofitHelper.progressOkhttpClient(listener));
    }
}
