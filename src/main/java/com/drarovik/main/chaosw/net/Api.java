package com.drarovik.main.chaosw.net;

import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.mvp.model.Share;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

/**
 * The app's backend. Every answer is HttpData; BaseObserver hands its data on.
 */
public interface Api {

    // 账号
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpData<LoginBean>> login(@Field("account") String account, @Field("password") String password);

    // 学习

    // 课程播放
    @FormUrlEncoded
    @POST("course/play")
    Observable<HttpData<CoursesPlay>> myCoursesPlay(@FieldMap Map<String, String> params);

    @GET("course/play_url")
    Observable<HttpData<GetPlayUrl>> getPlayUrl(@Query("lesson_id") String lessonId);

    @GET("course/live_info")
    Observable<HttpData<CoursesPlay.CatalogBean>> getLiveInfo(@Query("lesson_id") String lessonId);

    @FormUrlEncoded
    @POST("notes/add")
    Observable<HttpData<Object>> addNotes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("course/play_record")
    Observable<HttpData<Object>> uploadPlayRecord(@Field("lesson_id") String lessonId, @Field("position") String position,
                                                  @Field("type") String type, @Field("class_id") String classId);

    @GET("course/share")
    Observable<HttpData<Share>> share(@Query("class_id") String classId);

    // 离线

    // 题库

    // 订单

    // 我的
}
