/*
 * Lets the user pick one exam from the presenter's list and hand it to UserDaoHelper. The adapter
 * is bound once to mvpPresenter.data. selected holds the chosen row index: a row tap sets it, and
 * refreshAdapter resets it to -1 on every reload. A tap on the empty tip requests the list again.
 * Any other click routed to onViewClicked either warns when nothing is chosen, or passes the
 * exam's id and name to savaExam and finishes.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.model.ExamBean;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 选择考试；没有考试时点空页的提示重试
 */
public class SelectEaxmActivity extends MvpActivity<RecordListPresenter<ExamBean>> {
    RecyclerView rvTest;
    SuperButton btnOk;
    TextView tvEmptyTip;
    View emptyRootview;
    private CommonAdapter<ExamBean> mAdapter;
    /**
     * An index into mvpPresenter.data, not an exam id, with -1 meaning no choice. Because it is a
     * position, it has to be reset whenever the data is replaced.
     */
    private int selected = -1;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_exam;
    }

    @Override
    protected RecordListPresenter<ExamBean> createPresenter() {
        return new RecordListPresenter<>(this, Api::getExams);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((MyActionBar) findViewById(R.id.action_bar)).setOnClickListener(this);
        ((ImageView) emptyRootview.findViewById(R.id.iv_empty_icon)).setImageResource(R.drawable.wubijiwushitidatu);
        tvEmptyTip.setText("暂无考试，点击重试");
        mAdapter = new CommonAdapter<ExamBean>(mContext, R.layout.topic_list_item, mvpPresenter.data) {
            @Override
            protected void convert(ViewHolder holder, ExamBean exam, int position) {
                holder.setText(R.id.tv_name, exam.name);
                // Rows are recycled, so every bind sets the label. Only the row at the selected
                // position shows "已选"; all the others are cleared.
                holder.setText(R.id.tv_info, position == selected ? "已选" : "");
                holder.getConvertView().setOnClickListener(v -> {
                    // position is the one captured at bind time. The full rebind clears the old
                    // mark: tapping row 2 after row 0 moves selected from 0 to 2, and row 0 loses
                    // its label.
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
        mvpPresenter.request();
    }

    @Override
    public void refreshAdapter() {
        // Reset before the rows are redrawn, so an old index can never point at a different exam
        // or past the end of a shorter list.
        selected = -1;
        // The empty view, whose tip retries the request, is visible only when the loaded list is
        // empty.
        emptyRootview.setVisibility(mvpPresenter.data.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_empty_tip) {
            mvpPresenter.request();
        } else if (selected < 0) {
            Toast("请选择考试");
        } else {
            // selected is in range here because refreshAdapter resets it to -1 on every reload and
            // a tap only ever stores the position of a bound row.
            ExamBean exam = mvpPresenter.data.get(selected);
            UserDaoHelper.savaExam(exam.id, exam.name);
            finish();
        }
    }
}
