/*
 * Drives the lesson evaluation screen. The constructor reads the lesson id, class id, image, class
 * name and any existing evaluation text from the launching Intent. It then sets the view up either
 * as an editable form or as a read-only display. For an existing evaluation it also fetches the
 * stored star ratings. submit checks the typed text, posts it with both star ratings and closes
 * the screen with RESULT_OK.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IUserEvaluationView;
import com.drarovik.main.chaosw.mvp.model.Evaluation;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.HashMap;

/**
 * 课程评价；已评价的课节只读
 */
public class UserEvaluationPresenter extends BasePresenter<IUserEvaluationView> {

    /**
     * Both are read from the Intent once, in the constructor, and reused by submit; either is null
     * if its extra was not set.
     */
    private final String lessonId, classId;

    public UserEvaluationPresenter(IUserEvaluationView mvpView) {
        super(mvpView);
        Intent intent = mvpView.getActivity().getIntent();
        lessonId = intent.getStringExtra("lesson_id");
        classId = intent.getStringExtra("class_id");
        String evaluation = intent.getStringExtra("评价");
        mvpView.setIv(intent.getStringExtra("IMAGEVIEW"));
        mvpView.setClass(intent.getStringExtra("classname"));
        // A null or empty evaluation extra counts as not yet evaluated.
        boolean evaluated = evaluation != null && !evaluation.isEmpty();
        // Both star bars start at 5 and are editable only for a new evaluation. For an existing
        // one they show 5 until the fetched values arrive.
        mvpView.setStarBar1(5, !evaluated);
        mvpView.setStarBar2(5, !evaluated);
        mvpView.setRelativeLayout(evaluated ? View.GONE : View.VISIBLE);
        mvpView.setButton(evaluated ? View.GONE : View.VISIBLE);
        mvpView.setTextViewDetails(evaluated ? View.VISIBLE : View.GONE);
        mvpView.setEvaluationNumber("0/300字");
        // A new evaluation needs no request; the form is already complete.
        if (!evaluated) {
            return;
        }
        mvpView.setTextViewDetails(evaluation);
        // Only the star values are fetched here; the text shown comes from the Intent.
        addSubscribe(api.getEvaluation(lessonId), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                Evaluation e = (Evaluation) t;
                mvpView.setStarBar1(e.star1, false);
                mvpView.setStarBar2(e.star2, false);
            }

            // If this fetch fails, the read-only stars keep their starting value of 5.
            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    public void submit() {
        // Whitespace-only text is refused, but the untrimmed text is what gets sent as content.
        if (mvpView.getEvaluation().trim().isEmpty()) {
            mvpView.Fail("请输入评价内容");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("lesson_id", lessonId);
        params.put("class_id", classId);
        // Star values are sent as strings, so a rating of 4 becomes "4".
        params.put("star1", mvpView.getStarBar1() + "");
        params.put("star2", mvpView.getStarBar2() + "");
        params.put("content", mvpView.getEvaluation());
        addSubscribe(api.addEvaluation(params), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast("评价成功");
                // RESULT_OK tells a screen that started this one for a result that an evaluation
                // was saved.
                mvpView.getActivity().setResult(Activity.RESULT_OK);
                mvpView.getActivity().finish();
            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Fail(msg);
            }
        });
    }
}
