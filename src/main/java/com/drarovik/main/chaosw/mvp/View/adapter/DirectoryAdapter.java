/*
 * Lists course catalog lessons with a state label and highlights in red the lesson whose id equals
 * clickId. A tap sets clickId, rebinds all rows, and posts a LessonClickEvent with the bean and
 * its position on the default EventBus. setClickPosition moves the highlight from outside.
 * replaceAt swaps in a new bean at one position and redraws only that row.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程目录：当前课节高亮
 */
public class DirectoryAdapter extends CommonAdapter<CoursesPlay.CatalogBean> {

    /**
     * Holds a lesson id, not a position; the initial -1 highlights nothing.
     */
    private int clickId = -1;

    public DirectoryAdapter(Context context, List<CoursesPlay.CatalogBean> datas) {
        super(context, R.layout.directory_item, datas);
    }

    public void setClickPosition(int id) {
        // Does not notify the adapter, so the new highlight appears only on the next bind or
        // refresh.
        clickId = id;
    }

    public void replaceAt(int position, CoursesPlay.CatalogBean bean) {
        mDatas.set(position, bean);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(ViewHolder holder, CoursesPlay.CatalogBean bean, int position) {
        holder.setText(R.id.tv_lesson_name, bean.getName());
        // State 0 reads "回放" and 1 reads "直播中"; every other value, including negatives, reads
        // "未开始".
        holder.setText(R.id.tv_state, bean.getState() == 0 ? "回放" : bean.getState() == 1 ? "直播中" : "未开始");
        ((TextView) holder.getView(R.id.tv_lesson_name)).setTextColor(bean.getId() == clickId ? Color.RED : Color.DKGRAY);
        holder.getConvertView().setOnClickListener(v -> {
            clickId = bean.getId();
            notifyDataSetChanged();
            // The event carries the position captured at bind time, alongside the bean.
            EventBus.getDefault().post(new LessonClickEvent(bean, position));
        });
    }
}
