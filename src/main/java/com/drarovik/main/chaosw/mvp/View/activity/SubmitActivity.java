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
import com.drarovik.main.chaosw.mvp.View.adapter.QuestionRecordAdapter;
import com.drarovik.main.chaosw.mvp.model.QuestionRecord;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.c;

/**
 * 学习记录: the user's learning records.
 */
public class SubmitActivity extends MvpActivity<RecordListPresenter<QuestionRecord>> implements c {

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
    protected RecordListPresenter<QuestionRecord> createPresenter() {
        return new RecordListPresenter<>(this, Api::submitRecord);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        actionBar.setTitle("学习记录");
        actionBar.setOnClickListener(this);
        refresh.a(this);
        refresh.a(false);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        QuestionRecordAdapter adapter = new QuestionRecordAdapter(this, R.layout.question_iten1, mvpPresenter.data);
        emptyWrapper = new a_2(adapter);
        emptyWrapper.a(setEmptyView("暂无学习记录", R.drawable.wukechengdatu));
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
