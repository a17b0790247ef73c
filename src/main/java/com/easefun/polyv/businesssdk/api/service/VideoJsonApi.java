package com.easefun.polyv.businesssdk.api.service;

import com.easefun.polyv.businesssdk.model.video.PolyvVideoVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.g;

import retrofit2.b.f;
import retrofit2.b.s;
import retrofit2.b_2;

/**
 * getVideoInfo and getVideoJs address the same vid, one with the .json suffix and one with .js,
 * and return different types.
 */
public interface VideoJsonApi {
    /**
     * 获得视频信息
     */
    @f(a = "/videojson/{vid}.json")
    g<PolyvResponseBean> getVideoInfo(@s(a = "vid") String vid);

    @f(a = "/videojson/{vid}.js")
    b_2<PolyvVideoVO> getVideoJs(@s(a = "vid") String vid);

}
