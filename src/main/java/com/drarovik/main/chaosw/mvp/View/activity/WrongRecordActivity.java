/*
 * Lists wrong-answer records. Each row shows the record's name and question count, and a tap opens
 * TopicListActivity with getMode() and the tapped bean. getName and getMode are hooks that
 * initView reads, so a subclass can change the title, the empty text and the opened mode without
 * touching the adapter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.net.Api;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 错题记录：点击打开该类型的试卷
 */
public class WrongRecordActivity extends MvpActivity<RecordListPresenter<WrongRecordBean>> {

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected RecordListPresenter<WrongRecordBean> createPresenter() {
        return new RecordListPresenter<>(this, Api::getWrongRecords);
    }

    /**
     * Used twice: once as the title, and once after "暂无" for the empty text, giving "暂无错题记录" here.
     */
    protected String getName() {
        return "错题记录";
    }

    // the TopicListActivity mode that a record opens
    protected int getMode() {
        return 4;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonAdapter<WrongRecordBean> adapter = new CommonAdapter<WrongRecordBean>(mContext, R.layout.topic_list_item, mvpPresenter.data) {
            @Override
            protected void convert(ViewHolder holder, WrongRecordBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                // The count is wrapped as "共" + number + "题", so a record with 12 questions reads
                // "共12题".
                holder.setText(R.id.tv_info, "共" + bean.getNum() + "题");
                // getMode() is called at click time on the running instance, so a subclass's
                // override, such as 6 in TopicRecordActivity, is the value used.
                holder.getConvertView().setOnClickListener(v -> TopicListActivity.startAction(mContext, getMode(), bean));
            }
        };
        mvpPresenter.showList(getName(), adapter, "暂无" + getName(), R.drawable.wubijiwushitidatu);
    }
}
