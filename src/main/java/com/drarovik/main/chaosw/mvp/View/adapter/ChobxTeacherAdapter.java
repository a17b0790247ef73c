/*
 * Shows teachers as checkboxes and checks the one whose id equals selectionId. A tap reports the
 * teacher id, as a string, to presenter.seTeacher. The boxes are redrawn from selectionId only
 * when setSelectionPosition is called.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MyCoursePlayPresenter;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 老师选择
 */
public class ChobxTeacherAdapter extends CommonAdapter<Object> {

    /**
     * Holds a teacher id that is compared with teacher.id, not a row position. The initial -1
     * leaves every box unchecked.
     */
    private int selectionId = -1;
    private final MyCoursePlayPresenter presenter;

    public ChobxTeacherAdapter(Context context, List<Object> datas, MyCoursePlayPresenter presenter) {
        super(context, R.layout.item_teacher, datas);
        this.presenter = presenter;
    }

    public void setSelectionPosition(int teacherId) {
        selectionId = teacherId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // Items are typed as Object and cast here, so anything other than a TeacherBean in the
        // list throws ClassCastException during binding.
        CoursesPlay.YearBean.TeacherBean teacher = (CoursesPlay.YearBean.TeacherBean) o;
        CheckBox cb = holder.getView(R.id.cb_teacher);
        cb.setText(teacher.name);
        cb.setChecked(teacher.id == selectionId);
        cb.setOnClickListener(v -> presenter.seTeacher(teacher.id + ""));
    }
}
