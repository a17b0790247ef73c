/*
 * Shows the learning records as a list. A RecordListPresenter over Api::submitRecord holds the
 * data. initView gives it a QuestionRecordAdapter over that same list, plus the title, the empty
 * text and the empty icon.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.QuestionRecordAdapter;
import com.drarovik.main.chaosw.mvp.model.QuestionRecord;
import com.drarovik.main.chaosw.net.Api;

/** 学习记录 */
public class SubmitActivity extends MvpActivity<RecordListPresenter<QuestionRecord>> {

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected RecordListPresenter<QuestionRecord> createPresenter() {
        // Same pattern as the notes list; only the request, the row adapter, the layout and the
        // texts differ.
        return new RecordListPresenter<>(this, Api::submitRecord);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QuestionRecordAdapter adapter = new QuestionRecordAdapter(this, R.layout.question_iten1, mvpPresenter.data);
        mvpPresenter.showList("学习记录", adapter, "暂无学习记录", R.drawable.wukechengdatu);
    }
}
