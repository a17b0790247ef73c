package com.drarovik.main.chaosw.mvp.View.activity;

/**
 * 做题记录：同错题记录，点击打开 TopicListActivity 模式 6
 */
public class TopicRecordActivity extends WrongRecordActivity {

    @Override
    protected String getName() {
        return "做题记录";
    }

    @Override
    protected int getMode() {
        return 6;
    }

    @Override
    protected void request() {
        getMvpPresenter().getTopicRecords();
    }
}
