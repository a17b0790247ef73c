/*
 * Robolectric tests of the question-bank screens. Each logs in and saves exam 1 first, then opens
 * a screen, waits for server rows, and checks titles, row texts, and the mode, real type or
 * subject id a tap writes into TopicClient before starting TopicListActivity. TopicClient is a
 * process-wide singleton, so each test sets the values it depends on itself rather than relying on
 * an earlier test.
 */
package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.google.gson.JsonArray;

import org.junit.*;

public class QuestionsTest extends ServerTest {

    @Before
    public void setUp() {
        login();
        // Screens read this saved exam; later tests switch to exam 2 for an empty list or clear it
        // to force exam selection.
        UserDaoHelper.savaExam("1", "一级建造师");
    }

    /**
     * Counts rv_content's adapter rows, which include the one empty-view row when no papers come.
     */
    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    /**
     * No intent is passed, so the list gets its mode only through TopicClient, which is why the
     * mode is set before opening.
     */
    static TopicListActivity topics(int mode) {
        TopicClient.getInstance().setMode(mode);
        return open(TopicListActivity.class, null);
    }

    @Test
    public void favourites() throws Exception {
        // Mode 5 must show the favourites title with three papers and leave cnID at the saved exam
        // id 1.
        TopicListActivity a = topics(5);
        waitFor(() -> rows(a) == 3);
        assertEquals("我的收藏", text(a, R.id.tv_title));
        assertEquals("一级建造师模拟真题1", text(row(a.findViewById(R.id.rv_content), 0), R.id.tv_name));
        assertEquals("1", TopicClient.getInstance().getCnID());
    }

    @Test
    public void loadMoreAppendsRefreshReplacesAnEmptyListShowsEmptyView() throws Exception {
        // A first page of 10 plus a load-more of 2 gives 12, with paper 11 at index 10. Refresh
        // drops back to 10, and after switching to exam 2 a refresh leaves only the empty-view
        // row.
        TopicListActivity a = topics(1);
        waitFor(() -> rows(a) == 10);
        a.onLoadMore(null);
        waitFor(() -> rows(a) == 12);
        assertEquals("一级建造师模拟真题11", text(row(a.findViewById(R.id.rv_content), 10), R.id.tv_name));
        a.onRefresh(null);
        waitFor(() -> rows(a) == 10);
        UserDaoHelper.savaExam("2", "二级建造师");
        a.onRefresh(null);
        waitFor(() -> rows(a) == 1);
        assertEquals("暂无试题", text(row(a.findViewById(R.id.rv_content), 0), R.id.tv_empty_tip));
    }

    @Test
    public void wrongRecordOpensItsPapers() throws Exception {
        // Tapping the second wrong record must set mode 4 and pass its title; the list opened with
        // that intent then shows one paper.
        Activity a = open(WrongRecordActivity.class, null);
        waitFor(() -> rows(a) == 2);
        row(a.findViewById(R.id.rv_content), 1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("历年真题错题", intent.getStringExtra("title"));
        assertEquals(4, TopicClient.getInstance().getMode());
        TopicListActivity list = open(TopicListActivity.class, intent);
        // the empty view stands in row 0 until the papers come
        waitFor(() -> row(list.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_name) != null);
        assertEquals("2016年一级建造师真题", text(row(list.findViewById(R.id.rv_content), 0), R.id.tv_name));
        assertEquals(1, rows(list));
    }

    @Test
    public void topicRecordOpensMode6() throws Exception {
        // Row 0 reports 12 questions, and tapping it starts TopicListActivity with mode 6 and real
        // type 1.
        Activity a = open(TopicRecordActivity.class, null);
        waitFor(() -> rows(a) == 2);
        assertEquals("共12题", text(row(a.findViewById(R.id.rv_content), 0), R.id.tv_info));
        row(a.findViewById(R.id.rv_content), 0).performClick();
        assertEquals(TopicListActivity.class, next(a));
        assertEquals(6, TopicClient.getInstance().getMode());
        assertEquals("1", TopicClient.getInstance().getRealType());
    }

    @Test
    public void questionBankShowsKindsAndWithoutExamAsksForOne() throws Exception {
        // The bank shows three kinds, and the second starts the list in mode 2; with the exam
        // cleared to empty strings, opening the bank goes to exam selection instead.
        Activity a = open(MyQuestionBankActivity.class, null);
        waitFor(() -> rows(a) == 3);
        assertEquals("历年真题", text(row(a.findViewById(R.id.rv_content), 1), R.id.tv_name));
        row(a.findViewById(R.id.rv_content), 1).performClick();
        assertEquals(TopicListActivity.class, next(a));
        assertEquals(2, TopicClient.getInstance().getMode());
        UserDaoHelper.savaExam("", "");
        assertEquals(SelectEaxmActivity.class, next(open(MyQuestionBankActivity.class, null)));
    }

    @Test
    public void selectExamRetriesAnEmptyListThenSaves() throws Exception {
        JsonArray exams = server.data.getAsJsonArray("exams");
        server.data.add("exams", new JsonArray());
        Activity a = open(SelectEaxmActivity.class, null);
        waitFor(() -> vis(a, R.id.empty_view) == View.VISIBLE);
        server.data.add("exams", exams);
        click(a.findViewById(R.id.tv_empty_tip));
        RecyclerView rv = a.findViewById(R.id.rv_test);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, vis(a, R.id.empty_view));
        click(a.findViewById(R.id.btn_ok));
        assertEquals("请选择考试", toast());
        row(a.findViewById(R.id.rv_test), 1).performClick();
        click(a.findViewById(R.id.btn_ok));
        assertEquals("2", UserDaoHelper.getExamId());
        assertEquals("二级建造师", UserDaoHelper.getExamName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void measurement() throws Exception {
        // Opened with mode extra 1, which must hide btn_first. Evaluating before a subject is
        // chosen gives a toast; picking dialog item 1 sets subject 12, and evaluation then starts
        // mode 9. The exam row, the right title button and back each lead where the asserts show.
        MeasurementActivity a = open(MeasurementActivity.class, new Intent().putExtra("mode", 1));
        assertEquals(View.GONE, vis(a, R.id.btn_first));
        assertEquals("一级建造师", ((SuperTextView) a.findViewById(R.id.tv_exam)).getRightString());
        click(a.findViewById(R.id.btn_jd_evaluation));
        assertEquals("请先选择科目", toast());
        click(a.findViewById(R.id.tv_subject));
        waitFor(() -> dialog() != null);
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("建设工程法规", ((SuperTextView) a.findViewById(R.id.tv_subject)).getRightString());
        click(a.findViewById(R.id.btn_jd_evaluation));
        assertEquals(TopicListActivity.class, next(a));
        assertEquals(9, TopicClient.getInstance().getMode());
        assertEquals("12", TopicClient.getInstance().getSubjectId());
        click(a.findViewById(R.id.tv_exam));
        assertEquals(SelectEaxmActivity.class, next(a));
        click(a.findViewById(R.id.tv_back_right));
        assertEquals(ReviewHistoryActivity.class, next(a));
        click(a.findViewById(R.id.iv_back_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewHistoryTabs() throws Exception {
        // The tabs arrive asynchronously, so the test waits for three before reading the second
        // tab's label.
        Activity a = open(ReviewHistoryActivity.class, null);
        TabLayout tabs = a.findViewById(R.id.tab);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("全真测评", tabs.getTabAt(1).getText());
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
