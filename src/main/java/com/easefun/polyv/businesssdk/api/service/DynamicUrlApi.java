/*
 * Declares three GETs that take their address at call time through @Url. That address replaces the
 * path, or the whole base URL when it is absolute, and each call returns the raw body.
 */
package com.easefun.polyv.businesssdk.api.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {

    @GET
    Observable<ResponseBody> fetchUrlBody(@Url String url);

    @GET
    Observable<ResponseBody> fetchUrlHeaders(@Url String url);

    @GET
    Observable<ResponseBody> fetchUrlStream(@Url String url);
}
