package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.b.a.b.CommonAdapter;
import com.b.a.b.ViewHolder;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.CourseQuestion;

import java.util.List;

/**
 * 课程问答列表
 */
public class CourseQuestionsAdapter extends CommonAdapter<CourseQuestion> {

    public CourseQuestionsAdapter(Context context, List<CourseQuestion> datas) {
        super(context, R.layout.question_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CourseQuestion question, int position) {
        holder.setText(R.id.tv_question, "问：" + question.getContent());
        holder.setText(R.id.tv_answer, question.getAnswer().isEmpty() ? "等待老师回答" : "答：" + question.getAnswer());
    }
}
