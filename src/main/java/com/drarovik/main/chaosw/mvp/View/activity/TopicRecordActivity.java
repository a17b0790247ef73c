/*
 * Reuses the WrongRecordActivity list screen for topic records. It overrides only the request
 * (Api::getTopicRecords), the name used for the title and empty text, and the mode 6 that a tapped
 * record passes to TopicListActivity.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.net.Api;

/**
 * 做题记录
 */
public class TopicRecordActivity extends WrongRecordActivity {

    @Override
    protected RecordListPresenter<WrongRecordBean> createPresenter() {
        return new RecordListPresenter<>(this, Api::getTopicRecords);
    }

    @Override
    protected String getName() {
        return "做题记录";
    }

    @Override
    protected int getMode() {
        return 6;
    }
}
