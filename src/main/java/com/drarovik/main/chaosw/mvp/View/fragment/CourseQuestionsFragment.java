/*
 * Shows the questions the user asked in this course inside MyCoursePlayActivity, each with the
 * teacher's answer or a waiting note. The adapter draws from the presenter's data list;
 * refreshAdapter redraws it and stops the activity's refresh and load-more spinners. The first
 * page is loaded by lazyLoad. Later loads come from EventBus messages, and the fragment registers
 * for them in initView and unregisters in onDestroy.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.NotesPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.model.CourseQuestion;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 问答页：我在本课程提的问题
 */
public class CourseQuestionsFragment extends MvpFragment<NotesPresenter<CourseQuestion>> {

    @BindView(R.id.rv)
    RecyclerView rv;
    private CommonAdapter<CourseQuestion> adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_notes;
    }

    @Override
    protected NotesPresenter<CourseQuestion> createPresenter() {
        return new NotesPresenter<>(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given mvpPresenter.data itself, so whatever the presenter puts there
        // shows after notifyDataSetChanged.
        adapter = new CommonAdapter<CourseQuestion>(mActivity, R.layout.question_item, mvpPresenter.data) {
            @Override
            protected void convert(ViewHolder holder, CourseQuestion question, int position) {
                holder.setText(R.id.tv_question, "问：" + question.content);
                // An empty answer string means the teacher has not replied yet.
                holder.setText(R.id.tv_answer, question.answer.isEmpty() ? "等待老师回答" : "答：" + question.answer);
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        mvpPresenter.getMyNote(true);
    }

    @Override
    public void refreshAdapter() {
        // Both finish calls run every time, whichever gesture started the load. The casts require
        // the host to be MyCoursePlayActivity.
        adapter.notifyDataSetChanged();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().finishLoadMore();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().finishRefresh();
    }

    @Subscribe
    public void onEventBusLoadMoreRefresh(EventBusMess mess) {
        // Only messages with code 4 and index 2 are handled. getMyNote gets true for a refresh,
        // the same value lazyLoad uses for the first load, and false for load-more.
        if (mess.code == 4 && mess.index == 2) {
            mvpPresenter.getMyNote(!mess.isLoadMore);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
