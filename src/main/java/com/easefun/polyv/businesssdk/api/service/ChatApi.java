package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
    @GET("v2/channels/{roomId}/mic-auth")
    Observable<PolyvChatTokenVO> getMicAuth(@Path("roomId") String roomId, @Query("appId") String appId, @Query("timestamp")String timestamp, @Query("sign") String sign);

}
