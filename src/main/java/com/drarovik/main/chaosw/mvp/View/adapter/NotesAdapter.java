/*
 * Binds each note's lesson name, time position and content into a row.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.Notes;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 笔记列表
 */
public class NotesAdapter extends CommonAdapter<Notes> {

    public NotesAdapter(Context context, int layoutId, List<Notes> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Notes notes, int position) {
        holder.setText(R.id.tv_lesson_name, notes.lesson_name);
        // pos is split by 60 into two zero-padded fields. For example, 75 gives "01:15", and 3725
        // gives "62:05" because the first field is not capped at 59.
        holder.setText(R.id.tv_time, String.format("%02d:%02d", notes.pos / 60, notes.pos % 60));
        holder.setText(R.id.tv_content, notes.content);
    }
}
