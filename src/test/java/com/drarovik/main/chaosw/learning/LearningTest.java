/*
 * Tests the learning lists for a user who is logged in before each test. list waits until a
 * recycler view holds the expected rows and lays it out. tap clicks a child row and returns the
 * intent it started, and played checks that intent targets FullScreenActivity and returns its
 * ClassRecord. The last test builds FullScreenActivity directly with records that vary class id
 * and type. It then reads the user's class records back through the API to see which lessons were
 * uploaded.
 */
package com.drarovik.main.chaosw.learning;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.*;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.net.ApiClient;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LearningTest extends ServerTest {

    @Before
    public void setUp() {
        login();
    }

    static RecyclerView list(Activity a, int id, int rows) throws Exception {
        RecyclerView rv = a.findViewById(id);
        // type 0: the rows' own type, not the empty view
        waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getAdapter().getItemViewType(0) == 0);
        return laidOut(rv);
    }

    static Intent tap(Activity a, RecyclerView rv, int row) throws Exception {
        rv.getChildAt(row).performClick();
        return started(a);
    }

    static ClassRecord played(Intent i) {
        assertEquals(FullScreenActivity.class.getName(), i.getComponent().getClassName());
        return i.getParcelableExtra(FullScreenActivity.FULLSCREEN);
    }

    @Test
    public void learningTabShowsRecordsPlaysOneAndShowsEmptyPanels() throws Exception {
        Activity a = open(MainActivity.class, null);
        RecyclerView courses = list(a, R.id.rv_course, 2);
        list(a, R.id.rv_question, 1);
        assertEquals(View.VISIBLE, vis(a, R.id.ll_normal));
        assertEquals(View.GONE, vis(a, R.id.ll_empty1));
        assertEquals("建设工程经济精讲", text(courses.getChildAt(0), R.id.tv_class_name));
        // Row 0 of the course list must open the full-screen player on the file for lesson 1102.
        assertTrue(played(tap(a, courses, 0)).getPayAddress().endsWith("files/l1102.mp4"));

        JsonObject records = server.data.getAsJsonObject("course_records");
        // Removing key 1001 and refreshing must show the empty panels. The saved records are put
        // back because the server is shared by every test in this class.
        JsonElement saved = records.remove("1001");
        ((SmartRefreshLayout) a.findViewById(R.id.sr)).autoRefresh();
        waitFor(() -> vis(a, R.id.ll_empty1) == View.VISIBLE);
        assertEquals(View.GONE, vis(a, R.id.ll_normal));
        assertEquals(View.VISIBLE, vis(a, R.id.ll_norma2));
        records.add("1001", saved);
    }

    @Test
    public void listScreensShowTheUsersRowsAndOpenThem() throws Exception {
        Activity a = open(MyCourseActivity.class, null);
        Intent play = tap(a, list(a, R.id.rv_content, 2), 1);
        assertEquals(MyCoursePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("12", play.getStringExtra(MyCoursePlayPresenter.ID));
        assertEquals("1201", play.getStringExtra(MyCoursePlayPresenter.LESSON_ID));

        a = open(ClassRecordcActivity.class, null);
        // The expected count comes from the server because other tests in this class can add class
        // records.
        int rows = server.data.getAsJsonObject("class_records").getAsJsonArray("1001").size();
        assertTrue(played(tap(a, list(a, R.id.rv_content, rows), 0)).getPayAddress().endsWith("files/l1101.mp4"));

        a = open(SubmitActivity.class, null);
        assertEquals("已提交", text(list(a, R.id.rv_content, 2).getChildAt(1), R.id.tv_result));

        a = open(MyNotesActivity.class, null);
        assertEquals("复利终值公式", text(list(a, R.id.rv_content, 1).getChildAt(0), R.id.tv_content));
    }

    static boolean stored(int lesson) {
        // Reads the user's class records synchronously through the API and reports whether any has
        // the given lesson id.
        return ApiClient.getApi().classRecord().blockingFirst().getData().stream().anyMatch(r -> r.getLesson_id() == lesson);
    }

    ActivityController<FullScreenActivity> play(int classId, String type, int lesson) {
        ClassRecord r = new ClassRecord();
        r.setClass_id(classId);
        r.setType(type);
        r.setLesson_id(lesson);
        // Every record points at the same file under the server's base URL; only the class id,
        // type and lesson differ.
        r.setPayAddress(server.getBaseUrl() + "files/l1202.mp4");
        return Robolectric.buildActivity(FullScreenActivity.class, new Intent().putExtra(FullScreenActivity.FULLSCREEN, r)).setup();
    }

    @Test
    public void fullScreenUploadsOnPauseAndCompletionOnlyWithTypeAndClass() throws Exception {
        // Class id 0 or an empty type must not upload on pause; only the third record, with both
        // set, may. Waiting for 1202 first gives the two earlier pauses at least as long before
        // they are checked as absent.
        play(0, "course", 1299).pause();
        play(12, "", 1298).pause();
        play(12, "course", 1202).pause();
        waitFor(() -> stored(1202));
        assertFalse(stored(1299) || stored(1298));

        FullScreenActivity a = play(12, "course", 1201).get();
        ((MyJZVideoPlayerStandard) a.findViewById(R.id.videoplayer)).onAutoCompletion();
        assertTrue(a.isFinishing());
        waitFor(() -> stored(1201));
    }
}
