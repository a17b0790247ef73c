// Stand-in for the vendor's config API: stores a signed elog report.
package com.easefun.polyv.cloudclass.api.service;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConfigApi {
    @FormUrlEncoded
    @POST("live/v3/sdk/elog/store")
    Observable<ResponseBody> sendElog(@Field("sessionId") String sessionId, @Field("ptime") String ptime, @Field("sign") String sign,
                                      @Field("log") String log, @Field("appId") String appId, @Field("ltype") int ltype);
}
