/*
 * Lists the paper kinds for the exam held by UserDaoHelper, and makes sure an exam is chosen
 * first. onStart decides this every time the screen becomes visible. With an exam, it binds a list
 * whose rows open TopicListActivity. Without one, it opens SelectEaxmActivity once. If the user
 * comes back still without an exam, the activity finishes instead of asking again.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.model.ExamBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 我的题库：所选考试的试卷类型；未选考试时先选择
 */
public class MyQuestionBankActivity extends MvpActivity<RecordListPresenter<ExamBean>> {
    /**
     * Set on the first redirect to the exam picker. When onStart runs again after the user returns
     * from the picker without choosing, this flag makes the activity close rather than reopen the
     * picker in a loop.
     */
    private boolean asked;

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected RecordListPresenter<ExamBean> createPresenter() {
        return new RecordListPresenter<>(this, api -> api.getPaperKinds(UserDaoHelper.getExamId()));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // No exam yet: choose one first; back without one closes the bank.
        if (UserDaoHelper.hasExam()) {
            CommonAdapter<ExamBean> adapter = new CommonAdapter<ExamBean>(mContext, R.layout.topic_list_item, mvpPresenter.data) {
                @Override
                protected void convert(ViewHolder holder, ExamBean kind, int position) {
                    holder.setText(R.id.tv_name, kind.name);
                    // kind.id is a string parsed when the row is clicked, so a non-numeric id
                    // throws NumberFormatException at that moment rather than while binding.
                    holder.getConvertView().setOnClickListener(v -> TopicListActivity.startAction(mContext, Integer.parseInt(kind.id)));
                }
            };
            // The title is the exam name read at onStart time. Choosing a different exam and
            // returning therefore rebuilds the list under the new name.
            mvpPresenter.showList(UserDaoHelper.getExamName(), adapter, "暂无题库", R.drawable.wubijiwushitidatu);
        } else if (!asked) {
            asked = true;
            startActivity(mContext, SelectEaxmActivity.class);
        } else {
            finish();
        }
    }
}
