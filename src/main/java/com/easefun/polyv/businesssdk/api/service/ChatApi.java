package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;

import io.reactivex.g;

import retrofit2.b.f;
import retrofit2.b.s;
import retrofit2.b.t;

/**
 * The room id fills the path. The caller must compute sign itself and pass the same timestamp it
 * signed.
 */
public interface ChatApi {

    /** 获得用户聊天服务权限
     * @param roomId  频道号
     * @param appId   产品ID
     * @param timestamp 时间戳
     * @param sign    签名
     */
    @f(a = "v2/channels/{roomId}/mic-auth")
    g<PolyvChatTokenVO> getMicAuth(@s(a = "roomId") String roomId, @t(a = "appId") String appId, @t(a = "timestamp")String timestamp, @t(a = "sign") String sign);

}
