package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.b.a.b.CommonAdapter;
import com.b.a.b.ViewHolder;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;

import java.util.List;

/**
 * 老师选择：选中的老师打勾，点一位老师交给监听
 */
public class ChobxTeacherAdapter extends CommonAdapter<Object> {

    public interface OnTeacherClick {
        void onTeacher(int teacherId);
    }

    private int selectionId = -1;
    private final OnTeacherClick listener;

    public ChobxTeacherAdapter(Context context, List<Object> datas, OnTeacherClick listener) {
        super(context, R.layout.item_teacher, datas);
        this.listener = listener;
    }

    public void setSelectionPosition(int teacherId) {
        selectionId = teacherId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        CoursesPlay.YearBean.TeacherBean teacher = (CoursesPlay.YearBean.TeacherBean) o;
        CheckBox cb = holder.getView(R.id.cb_teacher);
        cb.setText(teacher.getName());
        cb.setChecked(teacher.getId() == selectionId);
        cb.setOnClickListener(v -> listener.onTeacher(teacher.getId()));
    }
}
