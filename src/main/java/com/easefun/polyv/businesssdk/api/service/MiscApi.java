package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.foundationsdk.net.PolyvResponseApiBean;

import io.reactivex.g;

import okhttp3.ac;

import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.s;
import retrofit2.b.t;

/**
 * Paths begin with '/', so they resolve from the host root. storeLog sends its fields as a form
 * with an int ltype, and its ptime and sign come from the caller.
 */
public interface MiscApi {
    /**
     * Android SDK内部请求数据
     */
    @f(a = "/live/inner/v3/sdk/playback/get-type")
    g<PolyvResponseApiBean> getPlaybackType(@t(a = "vid") String vid, @t(a = "timestamp") String timestamp, @t(a = "sign") String sign);

    /**
     * 会话id 供SDK使用
     */
    @f(a = "/live/channel-sessionid/query")
    g<ac> getChannelSessionId(@t(a = "channelId") String channelId);

    /**
     *
     * @param userId 用户ID
     * @param log json数据
     */
    @retrofit2.b.e
    @o(a = "/v2/elog/{userid}/store")
    g<ac> storeLog(@s(a = "userid") String userId, @retrofit2.b.c(a = "ptime") String time, @retrofit2.b.c(a = "sign") String sign, @retrofit2.b.c(a = "log") String log,@retrofit2.b.c(a = "ltype") int ltype);
}
