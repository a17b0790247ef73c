package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.AskQuestionsPresenter;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 提问 Aty：对一节课提一个问题
 */
public class AskQuestionsActivity extends MvpActivity<AskQuestionsPresenter> {

    @BindView(R.id.mb)
    MyActionBar mb;
    @BindView(R.id.et_question)
    ContainsEmojiEditText etQuestion;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected int setLayout() {
        return R.layout.activity_ask_questions;
    }

    @Override
    protected AskQuestionsPresenter createPresenter() {
        return new AskQuestionsPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb.setOnClickListener(this);
        btSubmit.setOnClickListener(v -> mvpPresenter.ask(getIntent().getStringExtra("class_id"),
                getIntent().getStringExtra("lesson_id"), getIntent().getIntExtra("type", 0), etQuestion.getText().toString()));
    }

    @Override
    public void successful(Object o) {
        finish();
    }

    public static void startAction(Context context, String classId, String lessonId, int type) {
        Intent intent = new Intent(context, AskQuestionsActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
