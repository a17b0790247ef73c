package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class QuestionsTest extends ServerTest {

    @Before
    public void setUp() {
        login();
        UserDaoHelper.savaExam("1", "一级建造师");
    }

    /** Row i of the list as the screen draws it. */
    static View row(Activity a, int listId, int i) {
        RecyclerView rv = a.findViewById(listId);
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    static Class<?> next(Activity a) throws ClassNotFoundException {
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static TopicListActivity topics(int mode) {
        TopicClient.getInstance().setMode(mode);
        return Robolectric.buildActivity(TopicListActivity.class).setup().get();
    }

    /** A click, then the main looper runs (ButterKnife's clicks are debounced until then). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favourites() throws Exception {
        TopicListActivity a = topics(5);
        waitFor(() -> rows(a, R.id.rv_content) == 3);
        assertEquals("我的收藏", text(a.findViewById(R.id.action_bar), R.id.tv_title));
        assertEquals("一级建造师模拟真题1", text(row(a, R.id.rv_content, 0), R.id.tv_name));
        assertEquals("1", TopicClient.getInstance().getCnID());
    }

    @Test
    public void loadMoreAppendsRefreshReplaces() throws Exception {
        TopicListActivity a = topics(1);
        waitFor(() -> rows(a, R.id.rv_content) == 10);
        a.onLoadMore(null);
        waitFor(() -> rows(a, R.id.rv_content) == 12);
        assertEquals("一级建造师模拟真题11", text(row(a, R.id.rv_content, 10), R.id.tv_name));
        a.onRefresh(null);
        waitFor(() -> rows(a, R.id.rv_content) == 10);
    }

    @Test
    public void refreshToEmptyShowsEmptyView() throws Exception {
        TopicListActivity a = topics(3);
        waitFor(() -> rows(a, R.id.rv_content) == 2);
        UserDaoHelper.savaExam("2", "二级建造师");
        a.onRefresh(null);
        waitFor(() -> rows(a, R.id.rv_content) == 1);
        assertEquals("暂无试题", text(row(a, R.id.rv_content, 0), R.id.tv_empty_tip));
    }

    @Test
    public void wrongRecordOpensItsPapers() throws Exception {
        Activity a = Robolectric.buildActivity(WrongRecordActivity.class).setup().get();
        waitFor(() -> rows(a, R.id.rv_content) == 2);
        row(a, R.id.rv_content, 1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("历年真题错题", intent.getStringExtra("title"));
        assertEquals(4, TopicClient.getInstance().getMode());
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
        waitFor(() -> "2016年一级建造师真题".equals(text(row(list, R.id.rv_content, 0), R.id.tv_name)));
        assertEquals(1, rows(list, R.id.rv_content));
    }

    @Test
    public void topicRecordOpensMode6() throws Exception {
        Activity a = Robolectric.buildActivity(TopicRecordActivity.class).setup().get();
        waitFor(() -> rows(a, R.id.rv_content) == 2);
        assertEquals("共12题", text(row(a, R.id.rv_content, 0), R.id.tv_info));
        row(a, R.id.rv_content, 0).performClick();
        assertEquals(TopicListActivity.class, next(a));
        assertEquals(6, TopicClient.getInstance().getMode());
        assertEquals("1", TopicClient.getInstance().getRealType());
    }

    @Test
    public void questionBankWithoutExamAsksForOne() throws Exception {
        UserDaoHelper.savaExam("", "");
        Activity a = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        assertEquals(SelectEaxmActivity.class, next(a));
    }

    @Test
    public void questionBankKinds() throws Exception {
        Activity a = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        waitFor(() -> rows(a, R.id.rv_content) == 3);
        assertEquals("历年真题", text(row(a, R.id.rv_content, 1), R.id.tv_name));
        row(a, R.id.rv_content, 1).performClick();
        assertEquals(TopicListActivity.class, next(a));
        assertEquals(2, TopicClient.getInstance().getMode());
    }

    @Test
    public void selectExamSaves() throws Exception {
        Activity a = Robolectric.buildActivity(SelectEaxmActivity.class).setup().get();
        waitFor(() -> rows(a, R.id.rv_test) == 2);
        click(a, R.id.btn_ok);
        assertEquals("请选择考试", ShadowToast.getTextOfLatestToast());
        row(a, R.id.rv_test, 1).performClick();
        click(a, R.id.btn_ok);
        assertEquals("2", UserDaoHelper.getExamId());
        assertEquals("二级建造师", UserDaoHelper.getExamName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noExamsShowEmptyViewThatRetries() throws Exception {
        JsonArray exams = server.data.getAsJsonArray("exams");
        server.data.add("exams", new JsonArray());
        Activity a = Robolectric.buildActivity(SelectEaxmActivity.class).setup().get();
        View empty = a.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        server.data.add("exams", exams);
        click(a, R.id.tv_empty_tip);
        waitFor(() -> rows(a, R.id.rv_test) == 2);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void measurement() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurementActivity.class).putExtra("mode", 1);
        MeasurementActivity a = Robolectric.buildActivity(MeasurementActivity.class, intent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.btn_first).getVisibility());
        assertEquals("一级建造师", ((SuperTextView) a.findViewById(R.id.tv_exam)).getRightString());
        click(a, R.id.btn_jd_evaluation);
        assertEquals("请先选择科目", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_subject);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("建设工程法规", ((SuperTextView) a.findViewById(R.id.tv_subject)).getRightString());
        click(a, R.id.btn_jd_evaluation);
        assertEquals(TopicListActivity.class, next(a));
        assertEquals(9, TopicClient.getInstance().getMode());
        assertEquals("12", TopicClient.getInstance().getSubjectId());
        click(a, R.id.tv_exam);
        assertEquals(SelectEaxmActivity.class, next(a));
        click(a, R.id.tv_back_right);
        assertEquals(ReviewHistoryActivity.class, next(a));
        click(a, R.id.iv_back_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewHistoryTabs() throws Exception {
        Activity a = Robolectric.buildActivity(ReviewHistoryActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("全真测评", tabs.getTabAt(1).getText());
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
