package com.drarovik.main.chaosw.learning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.ServerTest;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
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
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    static Intent tap(Activity a, RecyclerView rv, int row) throws Exception {
        rv.getChildAt(row).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static ClassRecord played(Intent i) {
        assertEquals(FullScreenActivity.class.getName(), i.getComponent().getClassName());
        return i.getParcelableExtra(FullScreenActivity.FULLSCREEN);
    }

    static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void learningTabShowsRecordsPlaysOneAndShowsEmptyPanels() throws Exception {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = list(a, R.id.rv_course, 2);
        list(a, R.id.rv_question, 1);
        assertEquals(View.VISIBLE, vis(a, R.id.ll_normal));
        assertEquals(View.GONE, vis(a, R.id.ll_empty1));
        assertEquals("建设工程经济精讲", text(courses, 0, R.id.tv_class_name));
        assertTrue(played(tap(a, courses, 0)).getPayAddress().endsWith("files/l1102.mp4"));

        JsonObject records = server.data.getAsJsonObject("course_records");
        JsonElement saved = records.remove("1001");
        try {
            ((SmartRefreshLayout) a.findViewById(R.id.sr)).k();
            waitFor(() -> vis(a, R.id.ll_empty1) == View.VISIBLE);
            assertEquals(View.GONE, vis(a, R.id.ll_normal));
            assertEquals(View.VISIBLE, vis(a, R.id.ll_norma2));
        } finally {
            records.add("1001", saved);
        }
    }

    @Test
    public void listScreensShowTheUsersRowsAndOpenThem() throws Exception {
        Activity a = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        Intent play = tap(a, list(a, R.id.rv_content, 2), 1);
        assertEquals(MyCoursePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("12", play.getStringExtra(MyCoursePlayPresenter.ID));
        assertEquals("1201", play.getStringExtra(MyCoursePlayPresenter.LESSON_ID));

        a = Robolectric.buildActivity(ClassRecordcActivity.class).setup().get();
        int rows = server.data.getAsJsonObject("class_records").getAsJsonArray("1001").size();
        assertTrue(played(tap(a, list(a, R.id.rv_content, rows), 0)).getPayAddress().endsWith("files/l1101.mp4"));

        a = Robolectric.buildActivity(SubmitActivity.class).setup().get();
        assertEquals("已提交", text(list(a, R.id.rv_content, 2), 1, R.id.tv_result));

        JsonObject note = new JsonObject();
        note.addProperty("content", "复利公式");
        JsonArray notes = new JsonArray();
        notes.add(note);
        server.data.getAsJsonObject("notes").add("1001", notes);
        a = Robolectric.buildActivity(MyNotesActivity.class).setup().get();
        assertEquals("复利公式", text(list(a, R.id.rv_content, 1), 0, R.id.tv_content));
    }

    static boolean stored(int lesson) {
        for (ClassRecord r : com.drarovik.main.chaosw.net.ApiClient.getApi().classRecord().blockingFirst().getData()) {
            if (r.getLesson_id() == lesson) return true;
        }
        return false;
    }

    ActivityController<FullScreenActivity> play(int classId, String type, int lesson) {
        ClassRecord r = new ClassRecord();
        r.setClass_id(classId);
        r.setType(type);
        r.setLesson_id(lesson);
        r.setPayAddress(server.getBaseUrl() + "files/l1202.mp4");
        return Robolectric.buildActivity(FullScreenActivity.class, new Intent().putExtra(FullScreenActivity.FULLSCREEN, r)).setup();
    }

    @Test
    public void fullScreenUploadsOnPauseAndCompletionOnlyWithTypeAndClass() throws Exception {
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
