package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.b.a.b.CommonAdapter;
import com.b.a.b.ViewHolder;
import com.b.a.b.c.a_2;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.QuestionPresenter;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.c;

/**
 * 错题记录：用户的记录，点击打开该类型的试卷（TopicListActivity 模式 4）
 */
public class WrongRecordActivity extends MvpActivity<QuestionPresenter> implements c {
    @BindView(R.id.action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private a_2 emptyWrapper;

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    /**
     * 标题
     */
    protected String getName() {
        return "错题记录";
    }

    /**
     * 记录打开的 TopicListActivity 模式
     */
    protected int getMode() {
        return 4;
    }

    protected void request() {
        getMvpPresenter().getWrongRecords();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        actionBar.setTitle(getName());
        actionBar.setOnClickListener(this);
        CommonAdapter<WrongRecordBean> adapter = new CommonAdapter<WrongRecordBean>(mContext, R.layout.topic_list_item, getMvpPresenter().data) {
            @Override
            protected void convert(ViewHolder holder, final WrongRecordBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_info, "共" + bean.getNum() + "题");
                holder.getConvertView().setOnClickListener(v -> TopicListActivity.startAction(mContext, getMode(), bean));
            }
        };
        emptyWrapper = new a_2(adapter);
        emptyWrapper.a(setEmptyView("暂无" + getName(), R.drawable.wubijiwushitidatu));
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(emptyWrapper);
        refresh.a(this);
        refresh.a(false);
    }

    @Override
    protected void onInvoke() {
        refresh.k();
    }

    @Override
    public void onRefresh(j refreshLayout) {
        request();
    }

    @Override
    public void refreshAdapter() {
        refresh.h();
        emptyWrapper.notifyDataSetChanged();
    }
}
