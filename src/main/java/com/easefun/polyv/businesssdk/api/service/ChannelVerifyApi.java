package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.g;

import retrofit2.b.f;
import retrofit2.b.t;

/**
 * channelId is a nullable Integer; SignedApiRequests passes null when it verifies by vid only.
 */
public interface ChannelVerifyApi {

    /**
     *
     * @param channelId 直播间id
     */
    @f(a = "/live/inner/v3/sdk/verify")
    g<PolyvResponseBean> verifySession(@t(a = "channelId") Integer channelId, @t(a = "appId") String appId,  @t(a = "timestamp") String timestamp, @t(a = "sign") String sign,@t(a = "vid") String vid,@t(a = "userId") String userId,@t(a = "appSecret") String appSecret);
}
