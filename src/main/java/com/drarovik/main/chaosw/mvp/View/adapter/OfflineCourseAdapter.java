/*
 * Lists downloaded lessons and switches between playing and deleting them. With isDelete off, a
 * tap converts the lesson into an offline ClassRecord and opens FullScreenActivity. With it on,
 * every row shows a checkbox, and a tap toggles the lesson in checked and then runs the click
 * callback. delete removes each checked lesson's file, its GradeHour row and its thread info, and
 * drops it from the list. None of these methods notifies the adapter, so the rows are not redrawn
 * by them.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.db.ThreadInforDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.FileUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 离线课程: in delete mode a tap checks a lesson, else it plays the file. */
public class OfflineCourseAdapter extends CommonAdapter<GradeHour> {

    /**
     * Run after every toggle in delete mode, so it must be set before a row is tapped in that
     * mode; a null value throws there.
     */
    private Runnable onItemClickListener;
    private boolean isDelete;
    /**
     * The lessons picked for deletion. They are matched through contains and remove, so
     * GradeHour's equals decides whether a row counts as checked.
     */
    private final List<GradeHour> checked = new ArrayList<>();

    public OfflineCourseAdapter(Context context, int layoutId, List<GradeHour> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Size of the adapter's data list, which delete shrinks.
     */
    public int getSize() {
        return mDatas.size();
    }

    public void setOnItemClickListener(Runnable onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        // Switching mode in either direction clears the picks, so earlier choices never carry
        // over.
        checked.clear();
    }

    public void allCheck(boolean all) {
        checked.clear();
        if (all) {
            // Selecting all copies every current item into checked; a redraw is still needed for
            // the boxes to show it.
            checked.addAll(mDatas);
        }
    }

    public void delete() {
        for (GradeHour gradeHour : checked) {
            FileUtil.deleteFileOrDirectory(new File(gradeHour.getPath()));
            // The steps run in order: delete the files on disk, delete the database row, clear the
            // thread info, then remove the item from the list.
            DbHelper.getInstance().getDaoSession().getGradeHourDao().delete(gradeHour);
            ThreadInforDaoHelper.deleteThread(gradeHour);
            // The loop walks checked, not mDatas, so removing from mDatas inside the loop is
            // allowed.
            mDatas.remove(gradeHour);
        }
        checked.clear();
    }

    @Override
    protected void convert(ViewHolder holder, GradeHour gradeHour, int position) {
        Glide.with(mContext).load(gradeHour.getPicture()).apply(CustomRequestOption.options)
                .into((ImageView) holder.getView(R.id.iv_picture));
        holder.setText(R.id.tv_name, gradeHour.getName());
        holder.setText(R.id.tv_class_name, gradeHour.getClassName());
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checked.contains(gradeHour));
        holder.getConvertView().setOnClickListener(v -> {
            if (isDelete) {
                // remove returns false when the lesson was not checked, and only then is it added.
                // This gives a toggle: one tap checks the lesson, and the next tap unchecks it.
                if (!checked.remove(gradeHour)) {
                    checked.add(gradeHour);
                }
                onItemClickListener.run();
            } else {
                FullScreenActivity.startAction(mContext, toRecord(gradeHour));
            }
        });
    }

    /**
     * Builds a ClassRecord that points at the local file path and is flagged offline. The lesson
     * name, type, class id and lesson id are copied from the download.
     */
    private ClassRecord toRecord(GradeHour gradeHour) {
        ClassRecord record = new ClassRecord();
        record.setPayAddress(gradeHour.getPath());
        record.setOffline(true);
        record.setLast_lesson_name(gradeHour.getName());
        record.setType(gradeHour.getType());
        // intValue is called on the boxed ids, so a GradeHour with a null class or lesson id
        // throws NullPointerException when it is tapped.
        record.setClass_id(gradeHour.getClassID().intValue());
        record.setLesson_id(gradeHour.getGradeHourID().intValue());
        return record;
    }
}
