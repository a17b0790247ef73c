/*
 * Shows the listening record as a list. RecordListPresenter fetches through Api::classRecord into
 * its data list. The adapter built on that same list is handed back to showList along with the
 * title, empty-state text and empty-state image. Tapping a record opens it in FullScreenActivity.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserRecordAdapter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.net.Api;

/** 听课记录 */
public class ClassRecordcActivity extends MvpActivity<RecordListPresenter<ClassRecord>> {

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected RecordListPresenter<ClassRecord> createPresenter() {
        // The method reference tells the presenter which endpoint to request.
        return new RecordListPresenter<>(this, Api::classRecord);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter shares mvpPresenter.data, so reloads show without a new adapter.
        // mvpPresenter must already be created when initView runs.
        CouserRecordAdapter adapter = new CouserRecordAdapter(this, R.layout.couse_iten4, mvpPresenter.data);
        adapter.setOnItemClickListener(record -> FullScreenActivity.startAction(this, record));
        mvpPresenter.showList("听课记录", adapter, "暂无听课记录", R.drawable.wukechengdatu);
    }
}
