/*
 * Builds Retrofit service clients for three API interfaces through PolyvRetrofitHelper, each with
 * an OkHttpClient that carries the default user agent. createChatApi returns the channel
 * verification service, and createMiscApi shares its host. Every create call asks the helper
 * again, so a caller that wants reuse must keep the returned object.
 */
package com.easefun.polyv.businesssdk.api.factory;

import com.easefun.polyv.businesssdk.UserAgentFactory;
import com.easefun.polyv.businesssdk.api.service.ChannelVerifyApi;
import com.easefun.polyv.businesssdk.api.service.DynamicUrlApi;
import com.easefun.polyv.businesssdk.api.service.MiscApi;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;

import okhttp3.OkHttpClient;

/**
 * Retrofit api 创建类。
 */
public class ApiFactory {
    /**
     * Runs once per create call and is not cached here.
     */
    private static OkHttpClient createOkHttpClient() {
        return PolyvRetrofitHelper.userAgentOkHttpClient(UserAgentFactory.getDefault());
    }

    public static DynamicUrlApi createWebApi() {
        return PolyvRetrofitHelper.createApi(DynamicUrlApi.class, "http://www.vendor.example" , createOkHttpClient());
    }

    public static ChannelVerifyApi createChatApi() {
        return PolyvRetrofitHelper.createApi(ChannelVerifyApi.class, "https://api.vendor.example" , createOkHttpClient());
    }


    public static MiscApi createMiscApi() {
        return PolyvRetrofitHelper.createApi(MiscApi.class, "https://api.vendor.example" , createOkHttpClient());
    }
}
