package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.Presenter.CourseQuestionsPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.CourseQuestionsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 问答页（播放页第三页）：我在本课程提的问题；提问用播放页的浮动按钮
 */
public class CourseQuestionsFragment extends MvpFragment<CourseQuestionsPresenter> {

    @BindView(R.id.rv)
    RecyclerView rv;
    private CourseQuestionsAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_notes;
    }

    @Override
    protected CourseQuestionsPresenter createPresenter() {
        return new CourseQuestionsPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CourseQuestionsAdapter(mActivity, mvpPresenter.data);
        rv.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        mvpPresenter.getQuestions(true);
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().i();
        ((MyCoursePlayActivity) getActivity()).getSmartrefreshlayout().h();
    }

    @Subscribe
    public void onEventBusLoadMoreRefresh(EventBusMess mess) {
        if (mess.code == 4 && mess.index == 2) {
            mvpPresenter.getQuestions(!mess.isLoadMore);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
