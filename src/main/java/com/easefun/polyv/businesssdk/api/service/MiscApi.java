/*
 * Declares three endpoints: a playback-type lookup signed with a timestamp and sign, a channel
 * session-id query returning the raw body, and a log upload.
 */
package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.foundationsdk.net.PolyvResponseApiBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiscApi {
    /**
     * Android SDK内部请求数据
     */
    @GET("/live/inner/v3/sdk/playback/get-type")
    Observable<PolyvResponseApiBean> getPlaybackType(@Query("vid") String vid, @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 会话id 供SDK使用
     */
    @GET("/live/channel-sessionid/query")
    Observable<ResponseBody> getChannelSessionId(@Query("channelId") String channelId);

    /**
     *
     * @param userId 用户ID
     * @param log json数据
     */
    @retrofit2.http.FormUrlEncoded
    @POST("/v2/elog/{userid}/store")
    Observable<ResponseBody> storeLog(@Path("userid") String userId, @retrofit2.http.Field("ptime") String time, @retrofit2.http.Field("sign") String sign, @retrofit2.http.Field("log") String log,@retrofit2.http.Field("ltype") int ltype);
}
