package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.b.a.b.c.a_2;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserRecordAdapter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.c;

/**
 * 我的课程: the user's courses; a tap plays the course in MyCoursePlayActivity.
 */
public class MyCourseActivity extends MvpActivity<RecordListPresenter<ClassRecord>> implements c {

    @BindView(R.id.action_bar)
    MyActionBar actionBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private a_2 emptyWrapper;

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected RecordListPresenter<ClassRecord> createPresenter() {
        return new RecordListPresenter<>(this, Api::myCourse);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        actionBar.setTitle("我的课程");
        actionBar.setOnClickListener(this);
        refresh.a(this);
        refresh.a(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        CouserRecordAdapter adapter = new CouserRecordAdapter(this, R.layout.couse_iten4, mvpPresenter.data);
        adapter.setOnItemClickListener(record -> {
            Intent intent = new Intent(this, MyCoursePlayActivity.class);
            intent.putExtra(MyCoursePlayPresenter.ID, record.getClass_id() + "");
            intent.putExtra(MyCoursePlayPresenter.PICTURE, record.getPicture());
            intent.putExtra(MyCoursePlayPresenter.LESSON_ID, record.getLesson_id() + "");
            intent.putExtra(MyCoursePlayPresenter.TYPE, record.getType());
            intent.putExtra(MyCoursePlayPresenter.PLAY_RECORDING, record.getLast_learn_time() + "");
            startActivity(intent);
        });
        emptyWrapper = new a_2(adapter);
        emptyWrapper.a(setEmptyView("暂无课程", R.drawable.wukechengdatu));
        rvContent.setAdapter(emptyWrapper);
    }

    @Override
    protected void onInvoke() {
        refresh.k();
    }

    @Override
    public void onRefresh(j refreshLayout) {
        mvpPresenter.request();
    }

    @Override
    public void refreshAdapter() {
        refresh.h();
        emptyWrapper.notifyDataSetChanged();
    }
}
