/*
 * Declares the backend's endpoints as Retrofit methods, each returning an RxJava Observable of
 * HttpData around the payload type. @FormUrlEncoded POST methods send their @Field or @FieldMap
 * values as a form body, while @GET methods put @Query values into the URL. Paths are relative, so
 * they resolve against the base URL that ApiClient gives Retrofit. No request is made until the
 * returned Observable is subscribed, either through BaseObserver or directly, as LessonDownloader
 * does.
 */
package com.drarovik.main.chaosw.net;

import com.drarovik.main.chaosw.mvp.model.*;
import com.drarovik.main.chaosw.topic.TopicBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

/** The app's backend. */
public interface Api {

    // 账号
    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpData<Object>> register(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Takes the same two form fields as register; the payload is typed Object, so callers can only
     * act on the code and msg.
     */
    @FormUrlEncoded
    @POST("user/reset")
    Observable<HttpData<Object>> resetPassword(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Sends one field name and its new value per call, so changing two fields takes two requests.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<HttpData<Object>> updateUser(@Field("field") String field, @Field("value") String value);

    /**
     * The image goes as a Base64 string inside a URL-encoded form body, not as a multipart file.
     */
    @FormUrlEncoded
    @POST("user/head")
    Observable<HttpData<String>> uploadHead(@Field("image") String imageBase64);

    /**
     * The answer carries a LoginBean; this method stores nothing, so later requests only send a
     * token once something saves it where UserDaoHelper reads it.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpData<LoginBean>> login(@Field("account") String account, @Field("password") String password);

    // 学习
    @GET("learning/index")
    Observable<HttpData<LearningData>> learningIndex();

    /**
     * Same ClassRecord list type as classRecord, from a different path.
     */
    @GET("learning/my_course")
    Observable<HttpData<List<ClassRecord>>> myCourse();

    @GET("learning/submit_record")
    Observable<HttpData<List<QuestionRecord>>> submitRecord();

    @GET("learning/my_notes")
    Observable<HttpData<List<Notes>>> myNotes();

    @GET("learning/class_record")
    Observable<HttpData<List<ClassRecord>>> classRecord();

    // 课程播放
    @GET("course/notes")
    Observable<HttpData<List<Notes>>> getCourseNotes(@Query("class_id") String classId, @Query("page") String page);

    /**
     * Paged like getCourseNotes, with page sent as a string query value, while getTopicList and
     * myOrders take an int page.
     */
    @GET("course/questions")
    Observable<HttpData<List<CourseQuestion>>> getCourseQuestions(@Query("class_id") String classId, @Query("page") String page);

    @FormUrlEncoded
    @POST("course/ask")
    Observable<HttpData<Object>> askQuestion(@Field("class_id") String classId, @Field("lesson_id") String lessonId,
            @Field("type") String type, @Field("content") String content);

    @FormUrlEncoded
    @POST("course/evaluation_add")
    Observable<HttpData<Object>> addEvaluation(@FieldMap Map<String, String> params);

    @GET("course/evaluation")
    Observable<HttpData<Evaluation>> getEvaluation(@Query("lesson_id") String lessonId);

    /**
     * A POST whose CoursesPlay answer holds the CatalogBean lessons that getLiveInfo and
     * LessonDownloader work with.
     */
    @FormUrlEncoded
    @POST("course/play")
    Observable<HttpData<CoursesPlay>> myCoursesPlay(@FieldMap Map<String, String> params);

    /**
     * LessonDownloader treats a null data here as a refusal and otherwise reads video_url from it.
     */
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

    /**
     * The Share's title, content and url are what ShareUtils puts into its text intent.
     */
    @GET("course/share")
    Observable<HttpData<Share>> share(@Query("class_id") String classId);

    // 题库
    @GET("topic/list")
    Observable<HttpData<List<TopicBean>>> getTopicList(@Query("mode") int mode, @Query("type") String type,
            @Query("exam_id") String examId, @Query("subject_id") String subjectId, @Query("page") int page);

    @GET("topic/wrong_records")
    Observable<HttpData<List<WrongRecordBean>>> getWrongRecords();

    @GET("topic/records")
    Observable<HttpData<List<WrongRecordBean>>> getTopicRecords();

    /**
     * Exams, their subjects and their paper kinds all arrive as ExamBean lists; the last two are
     * filtered by exam_id.
     */
    @GET("exam/list")
    Observable<HttpData<List<ExamBean>>> getExams();

    @GET("exam/subjects")
    Observable<HttpData<List<ExamBean>>> getSubjects(@Query("exam_id") String examId);

    @GET("exam/paper_kinds")
    Observable<HttpData<List<ExamBean>>> getPaperKinds(@Query("exam_id") String examId);

    @GET("evaluation/history")
    Observable<HttpData<List<EvaluationHistory>>> getEvaluationHistory();

    // 订单
    @GET("order/list")
    Observable<HttpData<List<Order>>> myOrders(@Query("kind") String kind, @Query("page") int page);

    @GET("product/detail")
    Observable<HttpData<ProductInfoBean>> productDetail(@Query("id") String id);

    @GET("product/subjects")
    Observable<HttpData<List<ProductInfoBean>>> packageSubject(@Query("id") String id);

    @FormUrlEncoded
    @POST("order/create")
    Observable<HttpData<Object>> createOrder(@Field("product_id") String productId, @Field("subject_id") String subjectId);

    // 我的
    @GET("app/version")
    Observable<HttpData<String>> newestVersion();

    /**
     * Each coupon is an untyped string map, so its field names are not checked at compile time.
     */
    @GET("mine/coupons")
    Observable<HttpData<List<Map<String, String>>>> coupons();

    @FormUrlEncoded
    @POST("mine/feedback")
    Observable<HttpData<Object>> feedback(@Field("content") String content);

    @GET("mine/text")
    Observable<HttpData<Map<String, String>>> mineText(@Query("type") String type);
}
