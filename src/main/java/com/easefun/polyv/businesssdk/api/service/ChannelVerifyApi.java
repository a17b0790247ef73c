/*
 * Declares a session verification GET. Each argument becomes a query parameter, and Retrofit omits
 * any parameter whose value is null, such as channelId in a vid-only request. The Observable sends
 * nothing until it is subscribed.
 */
package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelVerifyApi {

    /**
     *
     * @param channelId 直播间id
     */
    @GET("/live/inner/v3/sdk/verify")
    Observable<PolyvResponseBean> verifySession(@Query("channelId") Integer channelId, @Query("appId") String appId,  @Query("timestamp") String timestamp, @Query("sign") String sign,@Query("vid") String vid,@Query("userId") String userId);
}
