/*
 * Tests MyCoursePlayActivity against a server that is restarted before each test, so data changed
 * by one test never reaches the next. openCourse logs in and builds the activity for class 11
 * through a kept controller. It then waits for the presenter's catalog and swaps in a player that
 * always reports 42000 as its position. The After method pauses, stops and destroys the activity.
 * Helpers read the playing URL, switch pages, count shown notes and read the server's JSON under
 * key 1001.
 */
package com.drarovik.main.chaosw.courseplay;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.jzvd.JZVideoPlayer;

import com.drarovik.main.chaosw.*;
import com.drarovik.main.chaosw.base.BaseJZExoPlayer;
import com.drarovik.main.chaosw.db.entity.*;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.mvp.View.fragment.NotesFragment;
import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.drarovik.main.chaosw.util.StarBar;
import com.google.gson.JsonArray;

import java.io.File;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CoursePlayTest extends ServerTest {

    private ActivityController<MyCoursePlayActivity> controller;

    @Before
    public void freshServer() throws Exception {
        // Stopping and starting again gives fresh server.data, and startServer republishes the new
        // base URL.
        stopServer();
        startServer();
    }

    @After
    public void close() {
        // Tearing the activity down runs its pause work after every test. Every test must call
        // openCourse first, or controller is null here.
        controller.pause().stop().destroy();
    }

    private MyCoursePlayActivity openCourse(String lessonId) throws Exception {
        login();
        // With an empty lesson id the app picks the lesson itself; the first test sees lesson 1102
        // playing.
        Intent i = new Intent().putExtra(MyCoursePlayPresenter.ID, "11").putExtra(MyCoursePlayPresenter.TYPE, "course")
                .putExtra(MyCoursePlayPresenter.LESSON_ID, lessonId);
        controller = Robolectric.buildActivity(MyCoursePlayActivity.class, i).setup();
        MyCoursePlayActivity a = controller.get();
        // The catalog fills only after the server answers, so the player is swapped only once the
        // catalog has entries.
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
        // String.valueOf turns a null URL into "null", so endsWith checks fail instead of
        // throwing.
        return String.valueOf(((JZVideoPlayer) a.findViewById(R.id.videoplayer)).getCurrentUrl());
    }

    private static void page(Activity a, int item) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(item);
    }

    private static int notesShown(MyCoursePlayActivity a) {
        RecyclerView rv = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NotesFragment)
                .findFirst().get().getView().findViewById(R.id.rv);
        return rv.getAdapter().getItemCount();
    }

    private static String stored(String key) {
        // Returns the text of one user's entry so checks can match substrings. It throws if the
        // store has no key 1001.
        return server.data.getAsJsonObject(key).get("1001").toString();
    }

    private static boolean recorded(String lesson) {
        // "position":42 is a prefix match, so 42000 and any other number starting with 42 also
        // match.
        return stored("play_records").contains("\"" + lesson + "\":{\"class_id\":\"11\",\"type\":\"course\",\"position\":42");
    }

    private static void share(MyCoursePlayActivity a, int id) {
        a.findViewById(R.id.tv_share).performClick();
        a.getCustomPopWindow().getPopupWindow().getContentView().findViewById(id).performClick();
    }

    @Test
    public void loadsCourseAndPlaysCurrentLessonFromItsPosition() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        assertEquals("建设工程经济精讲", text(a, R.id.tv_title));
        assertTrue(playing(a).endsWith("files/l1102.mp4"));
        // The start position is 95000, not zero, so the lesson resumes from an earlier point.
        assertEquals(95000, ((JZVideoPlayer) a.findViewById(R.id.videoplayer)).seekToInAdvance);
        assertEquals(View.VISIBLE, vis(a, R.id.ll_year));
        assertEquals(View.VISIBLE, vis(a, R.id.ll_teacher));
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rv_directory)).getAdapter().getItemCount());
        // The new lesson 1111 and a one-entry catalog show that tapping teacher row 1 reloaded the
        // course.
        row(a.findViewById(R.id.rv_teacher), 1).performClick();
        waitFor(() -> a.getLess_id() == 1111);
        assertEquals(1, a.getMvpPresenter().catalog.size());
    }

    @Test
    public void completionPlaysTheNextReplayUntilTheLastLesson() throws Exception {
        MyCoursePlayActivity a = openCourse("1102");
        JZVideoPlayer player = a.findViewById(R.id.videoplayer);
        // With no video playing, completion is triggered directly. The next replay after 1102 is
        // 1104, so 1103 is skipped, and 1102 must be recorded.
        player.onAutoCompletion();
        waitFor(() -> playing(a).endsWith("files/l1104.mp4"));
        assertTrue(recorded("1102"));
        player.onAutoCompletion();
        assertEquals("已是最后一节", toast());
    }

    @Test
    public void catalogTapShowsALiveLessonEntersItPlaysAReplayAndLeavingUploadsIt() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        // Row 2 is lesson 1103, shown as live: the video area is gone, the live panel shows, and
        // its button starts PolyvCloudClassHomeActivity.
        row(a.findViewById(R.id.rv_directory), 2).performClick();
        waitFor(() -> text(a, R.id.tv_course).equals("第三讲 直播答疑"));
        assertTrue(a.findViewById(R.id.ll_is).isShown());
        assertEquals(View.GONE, vis(a, R.id.rl_video));
        a.findViewById(R.id.bt_live).performClick();
        assertEquals(PolyvCloudClassHomeActivity.class, next(a));
        row(a.findViewById(R.id.rv_directory), 0).performClick();
        waitFor(() -> playing(a).endsWith("files/l1101.mp4"));
        assertEquals(View.VISIBLE, vis(a, R.id.rl_video));
        // Leaving 1103 records it, while the current lesson 1101 is uploaded only when the
        // activity pauses.
        assertTrue(recorded("1103"));
        assertFalse(recorded("1101"));
        controller.pause();
        waitFor(() -> recorded("1101"));
    }

    @Test
    public void addsANoteAtThePositionRefusesAnEmptyOneRefreshesAndLoadsMore() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        page(a, 1);
        // On page 1 the image opens the note popup; on page 2 the same id starts the question
        // screen.
        a.findViewById(R.id.iv_image).performClick();
        View popup = a.getSupportPopupWindow().getContentView();
        popup.findViewById(R.id.bt_notes_submit).performClick();
        assertEquals("", toast());
        assertTrue(a.getSupportPopupWindow().isShowing());
        ((EditText) popup.findViewById(R.id.et_notes)).setText("净现值要会算");
        popup.findViewById(R.id.bt_notes_submit).performClick();
        // The new note appears next to the note already stored, making two rows.
        waitFor(() -> notesShown(a) == 2);
        assertTrue(stored("notes").contains("\"lesson_id\":\"1102\",\"lesson_name\":\"第二讲 资金时间价值\",\"class_id\":\"11\",\"class_name\":\"建设工程经济精讲\",\"pos\":42,\"content\":\"净现值要会算\""));
        assertFalse(a.getSupportPopupWindow().isShowing());
        JsonArray notes = server.data.getAsJsonObject("notes").getAsJsonArray("1001");
        // Ten copies bring the server's list to twelve. The refresh then shows ten and load-more
        // shows all twelve, so one page holds ten notes here.
        for (int i = 0; i < 10; i++) {
            notes.add(notes.get(0).deepCopy());
        }
        a.getSmartrefreshlayout().autoRefresh();
        waitFor(() -> notesShown(a) == 10);
        a.getMvpPresenter().onLoadMore(1);
        waitFor(() -> notesShown(a) == 12);
    }

    @Test
    public void sharesToQqAndMoments() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        share(a, R.id.tv_share_qq);
        // started consumes this intent, so the second share's check gets its own.
        Intent qq = started(a);
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.example/course/11"));
        assertFalse(a.getCustomPopWindow().getPopupWindow().isShowing());
        share(a, R.id.tv_share_moments);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", started(a).getComponent().getClassName());
    }

    @Test
    public void evaluatesALessonThenShowsItReadOnly() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        row(a.findViewById(R.id.rv_directory), 0).performClick();
        waitFor(() -> playing(a).endsWith("files/l1101.mp4"));
        a.findViewById(R.id.tv_evaluate).performClick();
        // The test builds EvaluationActivity from the for-result intent itself, then later feeds
        // RESULT_OK back to the play screen.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        EvaluationActivity e = open(EvaluationActivity.class, i);
        assertEquals("建设工程经济精讲", text(e, R.id.tv));
        e.findViewById(R.id.bt_evaluation).performClick();
        assertEquals("请输入评价内容", toast());
        ((StarBar) e.findViewById(R.id.rating_bar_1)).setStarMark(3);
        ((EditText) e.findViewById(R.id.et_evaluation)).setText("讲得清楚");
        e.findViewById(R.id.bt_evaluation).performClick();
        waitFor(e::isFinishing);
        // Only the first bar is set to 3; star2 is stored as 5.0 without being touched.
        assertTrue(stored("lesson_evaluations").contains("\"1101\":{\"class_id\":\"11\",\"star1\":3.0,\"star2\":5.0,\"content\":\"讲得清楚\"}"));
        // After the result comes back, row 0 must show the evaluation while the current lesson
        // stays 1101.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        waitFor(() -> a.getMvpPresenter().catalog.get(0).getEvaluation().equals("讲得清楚"));
        assertEquals(1101, a.getLess_id());
        a.findViewById(R.id.tv_evaluate).performClick();
        // Evaluating the same lesson again opens read-only: the button is gone, and the saved text
        // and star mark are shown.
        EvaluationActivity r = open(EvaluationActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        assertEquals(View.GONE, vis(r, R.id.bt_evaluation));
        assertEquals("讲得清楚", text(r, R.id.textView));
        waitFor(() -> ((StarBar) r.findViewById(R.id.rating_bar_1)).getstarMark() == 3);
    }

    @Test
    public void asksAQuestionFromTheQuestionsPage() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        page(a, 2);
        a.findViewById(R.id.iv_image).performClick();
        // On page 2 the image uses a plain start, so started returns the intent for the ask
        // screen.
        AskQuestionsActivity q = open(AskQuestionsActivity.class, started(a));
        ((EditText) q.findViewById(R.id.et_question)).setText("折旧怎么算？");
        q.findViewById(R.id.bt_submit).performClick();
        waitFor(q::isFinishing);
        assertTrue(stored("course_questions").contains("{\"class_id\":\"11\",\"lesson_id\":\"1102\",\"type\":\"0\",\"content\":\"折旧怎么算？\""));
    }

    @Test
    public void downloadsTheCurrentLessonForOffline() throws Exception {
        MyCoursePlayActivity a = openCourse("");
        a.findViewById(R.id.tv_download).performClick();
        assertEquals(View.VISIBLE, vis(a, R.id.ll_down));
        a.findViewById(R.id.tv_down_start).performClick();
        waitFor(() -> "下载完成".equals(toast()));
        DaoSession db = DbHelper.getInstance().getDaoSession();
        assertEquals(1, db.getGradeHourDao().count());
        GradeHour h = db.getGradeHourDao().loadAll().get(0);
        assertEquals(1102L, (long) h.getGradeHourID());
        assertEquals(64 * 1024, new File(h.getPath()).length());
        // Afterwards exactly one GradeHour row must hold lesson 1102 with a 64 KiB file, and no
        // ThreadInfor rows may remain.
        assertEquals(0, db.getThreadInforDao().count());
    }
}
