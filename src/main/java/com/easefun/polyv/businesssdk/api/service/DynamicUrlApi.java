package com.easefun.polyv.businesssdk.api.service;

import io.reactivex.g;

import okhttp3.ac;

import retrofit2.b.f;
import retrofit2.b.x;

/**
 * Each method takes a complete URL per call instead of a fixed path.
 */
public interface DynamicUrlApi {

    @f
    g<ac> fetchUrlBody(@x String url);

    @f
    g<ac> fetchUrlHeaders(@x String url);

    @f
    g<ac> fetchUrlStream(@x String url);
}
