/*
 * Lists the user's courses through RecordListPresenter with Api::myCourse. The adapter is built on
 * the presenter's own data list. Tapping a course opens MyCoursePlayActivity with the class id,
 * picture, lesson id, type and last learn time under MyCoursePlayPresenter's keys.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserRecordAdapter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.net.Api;

/** 我的课程 */
public class MyCourseActivity extends MvpActivity<RecordListPresenter<ClassRecord>> {

    @Override
    protected int setLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected RecordListPresenter<ClassRecord> createPresenter() {
        // The method reference chooses the endpoint that fills mvpPresenter.data.
        return new RecordListPresenter<>(this, Api::myCourse);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CouserRecordAdapter adapter = new CouserRecordAdapter(this, R.layout.couse_iten4, mvpPresenter.data);
        // The class id, lesson id and last learn time are added as strings via + "", so lesson 35
        // becomes "35". The player's download reads TYPE with getStringExtra.
        adapter.setOnItemClickListener(record -> startActivity(new Intent(this, MyCoursePlayActivity.class)
                .putExtra(MyCoursePlayPresenter.ID, record.getClass_id() + "")
                .putExtra(MyCoursePlayPresenter.PICTURE, record.getPicture())
                .putExtra(MyCoursePlayPresenter.LESSON_ID, record.getLesson_id() + "")
                .putExtra(MyCoursePlayPresenter.TYPE, record.getType())
                .putExtra(MyCoursePlayPresenter.PLAY_RECORDING, record.getLast_learn_time() + "")));
        mvpPresenter.showList("我的课程", adapter, "暂无课程", R.drawable.wukechengdatu);
    }
}
