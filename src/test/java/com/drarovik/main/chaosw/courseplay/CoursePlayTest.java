package com.drarovik.main.chaosw.courseplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.ServerTest;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.AskQuestionsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.EvaluationActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.NotesFragment;
import com.google.gson.JsonArray;
import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.drarovik.main.chaosw.util.StarBar;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CoursePlayTest extends ServerTest {

    private ActivityController<MyCoursePlayActivity> controller;

    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private MyCoursePlayActivity open(String classId, String lessonId) throws Exception {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyCoursePlayActivity.class)
                .putExtra(MyCoursePlayPresenter.ID, classId).putExtra(MyCoursePlayPresenter.TYPE, "course")
                .putExtra(MyCoursePlayPresenter.LESSON_ID, lessonId);
        controller = Robolectric.buildActivity(MyCoursePlayActivity.class, i).setup();
        MyCoursePlayActivity a = controller.get();
        waitFor(() -> a.getMvpPresenter().catalog.size() > 0);
        // the player reports this position (Robolectric renders no video)
        java.lang.reflect.Field f = BaseJZExoPlayer.class.getDeclaredField("jzExoPlayer");
        f.setAccessible(true);
        f.set(a, new JZExoPlayer() {
            @Override
            public long getCurrentPosition() {
                return 42000;
            }
        });
        return a;
    }

    private static String playing(Activity a) {
        return String.valueOf(((JZVideoPlayer) a.findViewById(R.id.videoplayer)).getCurrentUrl());
    }

    private static void tapRow(View root, int rvId, int position) {
        RecyclerView rv = root.findViewById(rvId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent started(Activity a) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static RecyclerView notesList(MyCoursePlayActivity a) {
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NotesFragment)
                .findFirst().get().getView().findViewById(R.id.rv);
    }

    /** server data of user 1001 under key */
    private static String stored(String key) {
        return server.data.getAsJsonObject(key).get("1001").toString();
    }

    @Test
    public void loadsCourseAndPlaysCurrentLessonFromItsPosition() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        assertEquals("建设工程经济精讲", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1102, a.getLess_id());
        assertTrue(playing(a).endsWith("files/l1102.mp4"));
        assertEquals(95000, ((JZVideoPlayer) a.findViewById(R.id.videoplayer)).seekToInAdvance);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_year).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_teacher).getVisibility());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rv_directory)).getAdapter().getItemCount());
        // another teacher: his catalog
        tapRow(a.findViewById(R.id.ll_teacher), R.id.rv_teacher, 1);
        waitFor(() -> a.getLess_id() == 1111);
        assertEquals(1, a.getMvpPresenter().catalog.size());
    }

    @Test
    public void completionPlaysTheNextReplayUntilTheLastLesson() throws Exception {
        MyCoursePlayActivity a = open("11", "1102");
        JZVideoPlayer player = a.findViewById(R.id.videoplayer);
        player.onAutoCompletion();
        waitFor(() -> playing(a).endsWith("files/l1104.mp4"));
        assertEquals(1104, a.getLess_id());
        assertTrue(stored("play_records").contains("\"1102\":{\"class_id\":\"11\",\"type\":\"course\",\"position\":42"));
        player.onAutoCompletion();
        assertEquals("已是最后一节", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogTapShowsALiveLessonEntersItAndPlaysAReplay() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        tapRow(a.findViewById(R.id.view_pager), R.id.rv_directory, 2);
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_course)).getText().toString().equals("第三讲 直播答疑"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_is).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_live).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_video).getVisibility());
        a.findViewById(R.id.bt_live).performClick();
        Intent live = started(a);
        assertEquals(PolyvCloudClassHomeActivity.class.getName(), live.getComponent().getClassName());
        tapRow(a.findViewById(R.id.view_pager), R.id.rv_directory, 0);
        waitFor(() -> playing(a).endsWith("files/l1101.mp4"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_video).getVisibility());
        assertTrue(stored("play_records").contains("\"1103\":{\"class_id\":\"11\",\"type\":\"course\",\"position\":42"));
    }

    @Test
    public void addsANoteAtThePositionAndRefusesAnEmptyOne() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        a.findViewById(R.id.iv_image).performClick();
        View popup = a.getSupportPopupWindow().getContentView();
        popup.findViewById(R.id.bt_notes_submit).performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertTrue(a.getSupportPopupWindow().isShowing());
        ((EditText) popup.findViewById(R.id.et_notes)).setText("净现值要会算");
        popup.findViewById(R.id.bt_notes_submit).performClick();
        waitFor(() -> notesList(a).getAdapter().getItemCount() == 2);
        assertTrue(stored("notes").contains("\"lesson_id\":\"1102\",\"lesson_name\":\"第二讲 资金时间价值\",\"class_id\":\"11\",\"class_name\":\"建设工程经济精讲\",\"pos\":42,\"content\":\"净现值要会算\""));
        assertFalse(a.getSupportPopupWindow().isShowing());
    }

    @Test
    public void notesRefreshAndLoadMore() throws Exception {
        JsonArray notes = server.data.getAsJsonObject("notes").getAsJsonArray("1001");
        for (int i = 0; i < 11; i++) {
            notes.add(notes.get(0).deepCopy());
        }
        MyCoursePlayActivity a = open("11", "");
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        a.getSmartrefreshlayout().k();
        waitFor(() -> notesList(a).getAdapter().getItemCount() == 10);
        a.getMvpPresenter().onLoadMore(1);
        waitFor(() -> notesList(a).getAdapter().getItemCount() == 12);
    }

    @Test
    public void leavingUploadsThePlayRecord() throws Exception {
        open("12", "");
        controller.pause();
        waitFor(() -> stored("play_records").contains("\"1201\":{\"class_id\":\"12\",\"type\":\"course\",\"position\":42"));
    }

    @Test
    public void sharesToQqAndMoments() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        a.findViewById(R.id.tv_share).performClick();
        a.getCustomPopWindow().getPopupWindow().getContentView().findViewById(R.id.tv_share_qq).performClick();
        Intent qq = started(a);
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.example/course/11"));
        assertFalse(a.getCustomPopWindow().getPopupWindow().isShowing());
        a.findViewById(R.id.tv_share).performClick();
        a.getCustomPopWindow().getPopupWindow().getContentView().findViewById(R.id.tv_share_moments).performClick();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", started(a).getComponent().getClassName());
    }

    @Test
    public void evaluatesALessonThenShowsItReadOnly() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        a.findViewById(R.id.tv_evaluate).performClick();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        EvaluationActivity e = Robolectric.buildActivity(EvaluationActivity.class, i).setup().get();
        assertEquals("建设工程经济精讲", ((TextView) e.findViewById(R.id.tv)).getText().toString());
        e.findViewById(R.id.bt_evaluation).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((StarBar) e.findViewById(R.id.rating_bar_1)).setStarMark(3);
        ((EditText) e.findViewById(R.id.et_evaluation)).setText("讲得清楚");
        e.findViewById(R.id.bt_evaluation).performClick();
        waitFor(e::isFinishing);
        assertTrue(stored("lesson_evaluations").contains("\"1102\":{\"class_id\":\"11\",\"star1\":3.0,\"star2\":5.0,\"content\":\"讲得清楚\"}"));
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        waitFor(() -> a.getMvpPresenter().catalog.get(1).getEvaluation().equals("讲得清楚"));
        a.findViewById(R.id.tv_evaluate).performClick();
        EvaluationActivity r = Robolectric.buildActivity(EvaluationActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.GONE, r.findViewById(R.id.bt_evaluation).getVisibility());
        assertEquals("讲得清楚", ((TextView) r.findViewById(R.id.textView)).getText().toString());
        waitFor(() -> ((StarBar) r.findViewById(R.id.rating_bar_1)).getstarMark() == 3);
    }

    @Test
    public void asksAQuestionFromTheQuestionsPage() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        a.findViewById(R.id.iv_image).performClick();
        AskQuestionsActivity q = Robolectric.buildActivity(AskQuestionsActivity.class, started(a)).setup().get();
        ((EditText) q.findViewById(R.id.et_question)).setText("折旧怎么算？");
        q.findViewById(R.id.bt_submit).performClick();
        waitFor(q::isFinishing);
        assertTrue(stored("course_questions").contains("{\"class_id\":\"11\",\"lesson_id\":\"1102\",\"type\":\"0\",\"content\":\"折旧怎么算？\""));
    }

    @Test
    public void downloadsTheCurrentLessonForOffline() throws Exception {
        MyCoursePlayActivity a = open("11", "");
        a.findViewById(R.id.tv_download).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_down).getVisibility());
        a.findViewById(R.id.tv_down_start).performClick();
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        List<GradeHour> rows = DbHelper.getInstance().getDaoSession().getGradeHourDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(1102L, (long) rows.get(0).getGradeHourID());
        assertEquals(64 * 1024, new File(rows.get(0).getPath()).length());
        assertEquals(0, DbHelper.getInstance().getDaoSession().getThreadInforDao().count());
    }
}
