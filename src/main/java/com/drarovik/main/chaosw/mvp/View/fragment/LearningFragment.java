/*
 * Shows the learning tab: two non-scrolling lists of course records and question records inside a
 * pull-to-refresh layout, plus a set of shortcut views that open other screens. initView builds
 * both adapters over the presenter's couserrecord and questionRecord fields and sends course item
 * clicks to the presenter. lazyLoad starts a refresh, and onRefresh hands the presenter to
 * CustomActionController.learningRequest. Results are applied through the ILearningView methods:
 * refreshAdapter ends the refresh and redraws both lists, isEmpty switches placeholder and content
 * blocks, setIvLog loads an image and successful shows a toast. initView must run before any
 * refresh or callback, because it creates the adapters and registers the refresh listener.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.LearningPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ClassRecordcActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeasurementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyNotesActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyQuestionBankActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SubmitActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicListActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicRecordActivity;
import com.drarovik.main.chaosw.mvp.View.activity.WrongRecordActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserRecordAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.QuestionRecordAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.ILearningView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Acts as its own refresh listener, so both a manual pull and autoRefresh end up in onRefresh.
 */
public class LearningFragment extends MvpFragment<LearningPresenter> implements ILearningView, OnRefreshListener {
    @BindView(R.id.sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    /**
     * Both adapters are built in inIntRecyclerViewAdapter and stay null until initView runs, yet
     * intEvent and refreshAdapter dereference them.
     */
    CouserRecordAdapter courseRecordAdapter;
    QuestionRecordAdapter questionRecordAdapter;
    @BindView(R.id.mb)
    MyActionBar mb;
    @BindView(R.id.ll_empty1)
    RelativeLayout ll_empty1;
    @BindView(R.id.ll_empty2)
    RelativeLayout ll_empty2;
    @BindView(R.id.ll_normal)
    LinearLayout ll_norma1;
    @BindView(R.id.ll_norma2)
    LinearLayout ll_norma2;
    @BindView(R.id.iv_log)
    ImageView iv_log;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_offline_course)
    LinearLayout llOfflineCourse;
    @BindView(R.id.ll_learning_record)
    LinearLayout llLearningRecord;
    @BindView(R.id.ll_my_notes)
    LinearLayout llMyNotes;
    @BindView(R.id.ll_clas_record)
    LinearLayout llClasRecord;
    @BindView(R.id.ll_my_question)
    LinearLayout llMyQuestion;
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    @BindView(R.id.ll_wrong_topic)
    LinearLayout llWrongTopic;
    @BindView(R.id.ll_solve_problem)
    LinearLayout llSolveProblem;
    @BindView(R.id.ll_measurement)
    LinearLayout llMeasurement;
    @BindView(R.id.bt_course)
    Button btCourse;
    @BindView(R.id.bt_question)
    Button btQuestion;

    @Override
    protected LearningPresenter createPresenter() {
        return new LearningPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_learning;
    }


    @Override
    protected void lazyLoad() {
        // autoRefresh shows the refresh header and fires onRefresh through the listener registered
        // in inIntRecyclerViewAdapter; without that registration the spinner would appear but no
        // request would start.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View mRootView) {
        // Adapter setup must come before intEvent, which attaches a click listener to
        // courseRecordAdapter and would hit a null field otherwise.
        inIntRecyclerViewAdapter();
        intEvent();
    }

    private void intEvent() {
        // The tapped course record is passed unchanged to the presenter's getPayUrl.
        courseRecordAdapter.setOnItemClickListener((couserRecord) -> {
            mvpPresenter.getPayUrl(couserRecord);
        });
    }

    private void inIntRecyclerViewAdapter() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Loading more at the bottom is switched off, so onRefresh is the only request this layout
        // triggers.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        // Each RecyclerView needs its own layout manager, since RecyclerView rejects one that is
        // already attached elsewhere; scrolling is disabled on both so neither list scrolls on its
        // own.
        MyLinearLayoutManager myLinearLayoutManager1 = new MyLinearLayoutManager(mActivity);
        MyLinearLayoutManager myLinearLayoutManager2 = new MyLinearLayoutManager(mActivity);
        myLinearLayoutManager1.setScrollEnabled(false);
        myLinearLayoutManager2.setScrollEnabled(false);
        rvCourse.setLayoutManager(myLinearLayoutManager1);
        rvQuestion.setLayoutManager(myLinearLayoutManager2);
        // The adapters receive the presenter's couserrecord and questionRecord fields, and
        // refreshAdapter only notifies them, so new data has to reach whatever these adapters
        // already reference.
        courseRecordAdapter = new CouserRecordAdapter(getContext(), R.layout.couse_iten4, mvpPresenter.couserrecord);

        questionRecordAdapter = new QuestionRecordAdapter(getContext(), R.layout.question_iten1, mvpPresenter.questionRecord);
        rvCourse.setAdapter(courseRecordAdapter);
        rvQuestion.setAdapter(questionRecordAdapter);
    }

    @OnClick({R.id.ll_my_course, R.id.ll_offline_course, R.id.ll_learning_record, R.id.ll_my_notes, R.id.ll_clas_record, R.id.ll_my_question, R.id.ll_my_collection, R.id.ll_wrong_topic, R.id.ll_solve_problem, R.id.ll_measurement, R.id.bt_course, R.id.bt_question})
    public void onClick(View view) {
        // Several ids share a destination: the course shortcut and bt_course both open
        // MyCourseActivity, and the question shortcut and bt_question both open
        // MyQuestionBankActivity.
        switch (view.getId()) {
            case R.id.ll_my_course:
            case R.id.bt_course:
                startActivity(mActivity, MyCourseActivity.class);
                break;
            case R.id.ll_offline_course://离线课程
                startActivity(mActivity, OfflineCourseFragment.class);
                break;
            case R.id.ll_learning_record://学习记录
                startActivity(mActivity, SubmitActivity.class);
                break;
            case R.id.ll_my_notes://我的笔记
                startActivity(mActivity, MyNotesActivity.class);
                break;
            case R.id.ll_clas_record://学习记录
                startActivity(mActivity, ClassRecordcActivity.class);
                break;
            case R.id.ll_my_question:
            case R.id.bt_question:
                //我的题库
                startActivity(mActivity, MyQuestionBankActivity.class);
                break;
            case R.id.ll_my_collection://我的收藏
                // Opens the topic list with the fixed argument 5.
                TopicListActivity.startAction(mActivity, 5);
                break;
            case R.id.ll_wrong_topic://错题记录
                startActivity(mActivity, WrongRecordActivity.class);
                break;
            case R.id.ll_solve_problem://做题记录
                startActivity(mActivity, TopicRecordActivity.class);
                break;
            case R.id.ll_measurement://学习测评
                // The argument is 2 when UserDaoHelper.isFirstEvaluation() returns true and 1
                // otherwise.
                MeasurementActivity.startAction(mActivity, UserDaoHelper.isFirstEvaluation() ? 2 : 1);
                break;
        }
    }

    @Override
    public void refreshAdapter() {
        // Ends the refresh indicator started by autoRefresh or a pull; this is the only
        // finishRefresh call in the class, so if this method is never reached the spinner keeps
        // running.
        mSwipeRefreshLayout.finishRefresh();
        courseRecordAdapter.notifyDataSetChanged();
        questionRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void successful(Object mag) {
        // The message is cast to String, so passing any other type throws ClassCastException.
        AppToast.showToast((String) mag);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The request itself is issued inside CustomActionController.learningRequest, not in this
        // class.
        CustomActionController.learningRequest(mvpPresenter);
    }

    @Override
    public void isEmpty(int position1, int position2, int position3, int position4) {
        ll_empty1.setVisibility(position1);
        ll_empty2.setVisibility(position2);
        ll_norma1.setVisibility(position3);
        ll_norma2.setVisibility(position4);
    }

    @Override
    public void setIvLog(String url) {
        LogUtils.d("学习页面log" + url);
        // Glide fetches and decodes the image in the background and sets it on iv_log when it is
        // ready.
        Glide.with(getContext()).load(url).into(iv_log);
    }
}
