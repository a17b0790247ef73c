package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.b.a.b.CommonAdapter;
import com.b.a.b.ViewHolder;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.QuestionPresenter;
import com.drarovik.main.chaosw.mvp.model.ExamBean;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 选择考试：服务器的考试列表，选中后确定保存；没有考试时显示空页，点击提示重试
 */
public class SelectEaxmActivity extends MvpActivity<QuestionPresenter> {
    RecyclerView rvTest;
    SuperButton btnOk;
    TextView tvEmptyTip;
    View emptyRootview;
    private CommonAdapter<ExamBean> mAdapter;
    private int selected = -1;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_exam;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ((MyActionBar) findViewById(R.id.action_bar)).setOnClickListener(this);
        ((ImageView) emptyRootview.findViewById(R.id.iv_empty_icon)).setImageResource(R.drawable.wubijiwushitidatu);
        tvEmptyTip.setText("暂无考试，点击重试");
        mAdapter = new CommonAdapter<ExamBean>(mContext, R.layout.topic_list_item, getMvpPresenter().data) {
            @Override
            protected void convert(ViewHolder holder, ExamBean exam, final int position) {
                holder.setText(R.id.tv_name, exam.getName());
                holder.setText(R.id.tv_info, position == selected ? "已选" : "");
                holder.getConvertView().setOnClickListener(v -> {
                    selected = position;
                    notifyDataSetChanged();
                });
            }
        };
        rvTest.setLayoutManager(new LinearLayoutManager(mContext));
        rvTest.setAdapter(mAdapter);
    }

    @Override
    protected void onInvoke() {
        getMvpPresenter().getExams();
    }

    @Override
    public void refreshAdapter() {
        selected = -1;
        emptyRootview.setVisibility(getMvpPresenter().data.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (selected < 0) {
                    Toast("请选择考试");
                    break;
                }
                ExamBean exam = (ExamBean) getMvpPresenter().data.get(selected);
                UserDaoHelper.savaExam(exam.getId(), exam.getName());
                finish();
                break;
            case R.id.tv_empty_tip:
                getMvpPresenter().getExams();
                break;
            default:
                break;
        }
    }
}
