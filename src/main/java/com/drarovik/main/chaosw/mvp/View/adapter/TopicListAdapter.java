/*
 * Shows papers as rows of a name and a question count; for example, num 20 gives "共20题". The
 * adapter starts with an empty list, and getAll returns that same list, so
 * BaseEmptyAdapter.DataAdapter users reach the list the rows are drawn from.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷列表
 */
public class TopicListAdapter extends CommonAdapter<TopicBean> implements BaseEmptyAdapter.DataAdapter {

    public TopicListAdapter(Context context) {
        super(context, R.layout.topic_list_item, new ArrayList<>());
    }

    @Override
    public List getAll() {
        return mDatas;
    }

    @Override
    protected void convert(ViewHolder holder, TopicBean topicBean, int position) {
        holder.setText(R.id.tv_name, topicBean.getPaper_name());
        holder.setText(R.id.tv_info, "共" + topicBean.getNum() + "题");
    }
}
