package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.b.a.b.c.a_2;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserRecordAdapter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.c;

/**
 * 听课记录: the user's class records; a tap plays the record full screen.
 */
public class ClassRecordcActivity extends MvpActivity<RecordListPresenter<ClassRecord>> implements c {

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
        return new RecordListPresenter<>(this, Api::classRecord);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        actionBar.setTitle("听课记录");
        actionBar.setOnClickListener(this);
        refresh.a(this);
        refresh.a(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        CouserRecordAdapter adapter = new CouserRecordAdapter(this, R.layout.couse_iten4, mvpPresenter.data);
        adapter.setOnItemClickListener(record -> FullScreenActivity.startAction(this, record));
        emptyWrapper = new a_2(adapter);
        emptyWrapper.a(setEmptyView("暂无听课记录", R.drawable.wukechengdatu));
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
