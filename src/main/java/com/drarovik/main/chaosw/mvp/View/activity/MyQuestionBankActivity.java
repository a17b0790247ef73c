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
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.QuestionPresenter;
import com.drarovik.main.chaosw.mvp.model.ExamBean;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.c;

/**
 * 我的题库：所选考试的试卷类型，点击打开该模式的试卷；未选考试时先选择
 */
public class MyQuestionBankActivity extends MvpActivity<QuestionPresenter> implements c {
    @BindView(R.id.action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private a_2 emptyWrapper;
    private boolean asked;

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        actionBar.setOnClickListener(this);
        CommonAdapter<ExamBean> adapter = new CommonAdapter<ExamBean>(mContext, R.layout.topic_list_item, getMvpPresenter().data) {
            @Override
            protected void convert(ViewHolder holder, final ExamBean kind, int position) {
                holder.setText(R.id.tv_name, kind.getName());
                holder.getConvertView().setOnClickListener(v -> TopicListActivity.startAction(mContext, Integer.parseInt(kind.getId())));
            }
        };
        emptyWrapper = new a_2(adapter);
        emptyWrapper.a(setEmptyView("暂无题库", R.drawable.wubijiwushitidatu));
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(emptyWrapper);
        refresh.a(this);
        refresh.a(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // No exam yet: choose one first; back without one closes the bank.
        if (UserDaoHelper.hasExam()) {
            actionBar.setTitle(UserDaoHelper.getExamName());
            refresh.k();
        } else if (!asked) {
            asked = true;
            startActivity(mContext, SelectEaxmActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh(j refreshLayout) {
        getMvpPresenter().getPaperKinds(UserDaoHelper.getExamId());
    }

    @Override
    public void refreshAdapter() {
        refresh.h();
        emptyWrapper.notifyDataSetChanged();
    }
}
