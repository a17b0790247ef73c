/*
 * Binds course records to rows: a picture loaded with Glide, the class and lesson names, and the
 * time last learned. A row tap hands the record to the listener registered through
 * setOnItemClickListener.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** 课程记录 */
public class CouserRecordAdapter extends CommonAdapter<ClassRecord> {

    public interface OnItemClickListener {
        void onItemClick(ClassRecord record);
    }

    private OnItemClickListener onItemClickListener;

    public CouserRecordAdapter(Context context, int layoutId, List<ClassRecord> datas) {
        super(context, layoutId, datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, ClassRecord record, int position) {
        Glide.with(mContext).load(record.getPicture()).apply(CustomRequestOption.options)
                .into((ImageView) holder.getView(R.id.iv_picture));
        holder.setText(R.id.tv_class_name, record.getClass_name());
        holder.setText(R.id.tv_lesson_name, record.getLast_lesson_name());
        // The stored value is split by 60 into two zero-padded fields. For example, 125 gives
        // 125/60 = 2 and 125%60 = 5, which shows "学习至 02:05". Values of 3600 or more keep counting
        // in the first field, so 3725 shows "62:05".
        holder.setText(R.id.tv_time, String.format("学习至 %02d:%02d", record.getLast_learn_time() / 60, record.getLast_learn_time() % 60));
        // The listener is read when the row is tapped, so it must be set before any tap; a null
        // listener throws NullPointerException there.
        holder.getConvertView().setOnClickListener(v -> onItemClickListener.onItemClick(record));
    }
}
