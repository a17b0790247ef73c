/*
 * Fetches video data by vid in two forms. The .json endpoint returns a lazy RxJava Observable of a
 * generic response bean. The .js endpoint returns a Retrofit Call converted to PolyvVideoVO, which
 * runs only on execute or enqueue.
 */
package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.businesssdk.model.video.PolyvVideoVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Call;

public interface VideoJsonApi {
    /**
     * 获得视频信息
     */
    @GET("/videojson/{vid}.json")
    Observable<PolyvResponseBean> getVideoInfo(@Path("vid") String vid);

    @GET("/videojson/{vid}.js")
    Call<PolyvVideoVO> getVideoJs(@Path("vid") String vid);

}
