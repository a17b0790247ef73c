/*
 * Lets the user type a question about a class lesson and posts it. The class id, lesson id and
 * type come from the extras that startAction put in the Intent. The plain BasePresenter only holds
 * the request's subscription; ask calls the api itself. The screen closes once the question is
 * accepted.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.net.ApiClient;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 提问
 */
public class AskQuestionsActivity extends MvpActivity<BasePresenter> {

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
    protected BasePresenter createPresenter() {
        // A generic presenter is enough because ask builds the request itself; the presenter is
        // still used for addSubscribe.
        return new BasePresenter<>(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clicks on the action bar go to this activity's own listener.
        mb.setOnClickListener(this);
        btSubmit.setOnClickListener(v -> ask());
    }

    private void ask() {
        String content = etQuestion.getText().toString();
        // Blank or whitespace-only input is refused; the text that is sent is not trimmed.
        if (content.trim().isEmpty()) {
            Toast("请输入问题");
            return;
        }
        Intent intent = getIntent();
        mvpPresenter.addSubscribe(ApiClient.getApi().askQuestion(intent.getStringExtra("class_id"), intent.getStringExtra("lesson_id"),
                intent.getIntExtra("type", 0) + "", content), new BaseObserver(this, true) {
            @Override
            protected void onSuccees(Object t) {
                Toast("提问成功");
                finish();
            }
        });
    }

    /**
     * This sets the three extras that ask reads back. Started any other way, the question goes out
     * with null ids and type 0.
     */
    public static void startAction(Context context, String classId, String lessonId, int type) {
        Intent intent = new Intent(context, AskQuestionsActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
