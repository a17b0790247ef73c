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
    @POST("user/register")
    Observable<HttpData<Object>> register(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/reset")
    Observable<HttpData<Object>> resetPassword(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/update")
    Observable<HttpData<Object>> updateUser(@Field("field") String field, @Field("value") String value);

    @FormUrlEncoded
    @POST("user/head")
    Observable<HttpData<String>> uploadHead(@Field("image") String imageBase64);

    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpData<LoginBean>> login(@Field("account") String account, @Field("password") String password);

    // 学习
    @GET("learning/index")
    Observable<HttpData<com.drarovik.main.chaosw.mvp.model.LearningData>> learningIndex();

    @GET("learning/play_url")
    Observable<HttpData<String>> learningPlayUrl(@Query("lesson_id") String lessonId);

    @GET("learning/my_course")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.ClassRecord>>> myCourse();

    @GET("learning/submit_record")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.QuestionRecord>>> submitRecord();

    @GET("learning/my_notes")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.Notes>>> myNotes();

    @GET("learning/class_record")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.ClassRecord>>> classRecord();

    @FormUrlEncoded
    @POST("learning/play_record")
    Observable<HttpData<Object>> uploadLearnRecord(@Field("class_id") String classId, @Field("lesson_id") String lessonId,
                                                   @Field("type") String type, @Field("position") String position);

    // 课程播放
    @GET("course/notes")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.Notes>>> getCourseNotes(@Query("class_id") String classId, @Query("page") String page);

    @GET("course/questions")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.CourseQuestion>>> getCourseQuestions(@Query("class_id") String classId, @Query("page") String page);

    @FormUrlEncoded
    @POST("course/ask")
    Observable<HttpData<Object>> askQuestion(@Field("class_id") String classId, @Field("lesson_id") String lessonId,
                                             @Field("type") String type, @Field("content") String content);

    @FormUrlEncoded
    @POST("course/evaluation_add")
    Observable<HttpData<Object>> addEvaluation(@FieldMap Map<String, String> params);

    @GET("course/evaluation")
    Observable<HttpData<com.drarovik.main.chaosw.mvp.model.Evaluation>> getEvaluation(@Query("lesson_id") String lessonId);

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
    @GET("topic/list")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.topic.TopicBean>>> getTopicList(@Query("mode") int mode, @Query("type") String type,
                                                                                                @Query("exam_id") String examId, @Query("subject_id") String subjectId, @Query("page") int page);

    @GET("topic/wrong_records")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.WrongRecordBean>>> getWrongRecords();

    @GET("topic/records")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.WrongRecordBean>>> getTopicRecords();

    @GET("exam/list")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.ExamBean>>> getExams();

    @GET("exam/subjects")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.ExamBean>>> getSubjects(@Query("exam_id") String examId);

    @GET("exam/paper_kinds")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.ExamBean>>> getPaperKinds(@Query("exam_id") String examId);

    @GET("evaluation/history")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.EvaluationHistory>>> getEvaluationHistory();

    // 订单
    @GET("order/list")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.Order>>> myOrders(@Query("kind") String kind, @Query("page") int page);

    @GET("product/detail")
    Observable<HttpData<com.drarovik.main.chaosw.mvp.model.ProductInfoBean>> productDetail(@Query("id") String id);

    @GET("product/subjects")
    Observable<HttpData<java.util.List<com.drarovik.main.chaosw.mvp.model.ProductInfoBean>>> packageSubject(@Query("id") String id);

    @FormUrlEncoded
    @POST("order/create")
    Observable<HttpData<Object>> createOrder(@Field("product_id") String productId, @Field("subject_id") String subjectId);

    // 我的
    @GET("app/version")
    Observable<HttpData<String>> newestVersion();

    @GET("mine/coupons")
    Observable<HttpData<java.util.List<Map<String, String>>>> coupons();

    @FormUrlEncoded
    @POST("mine/feedback")
    Observable<HttpData<Object>> feedback(@Field("content") String content);

    @GET("mine/text")
    Observable<HttpData<Map<String, String>>> mineText(@Query("type") String type);
}
