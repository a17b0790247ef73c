/*
 * Binds each QuestionRecord in the list to one row of the layout the caller supplies. It copies
 * the record's name, time and result strings into three text views, so that layout must contain
 * tv_name, tv_time and tv_result.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.QuestionRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** 题库记录 */
public class QuestionRecordAdapter extends CommonAdapter<QuestionRecord> {

    public QuestionRecordAdapter(Context context, int layoutId, List<QuestionRecord> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QuestionRecord record, int position) {
        holder.setText(R.id.tv_name, record.name);
        holder.setText(R.id.tv_time, record.time);
        holder.setText(R.id.tv_result, record.result);
    }
}
