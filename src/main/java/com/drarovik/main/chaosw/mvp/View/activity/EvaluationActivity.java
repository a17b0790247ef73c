/*
 * Course-evaluation screen with two star bars, a comment box that shows a live character count,
 * and a submit button; every decision is handed to UserEvaluationPresenter. The presenter can read
 * input through the getters (comment text and the two star marks). It pushes state back through
 * the setters, which set marks and whether the bars accept clicks, change visibility of the
 * layout, button or details text, set texts, and load an image with Glide. startAction is the
 * entry point and passes course data as intent extras.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.UserEvaluationPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IUserEvaluationView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.StarBar;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * 课程评价 Aty
 */
public class EvaluationActivity extends MvpActivity<UserEvaluationPresenter> implements IUserEvaluationView {


    @BindView(R.id.mb)
    MyActionBar mb;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_evaluation)
    ContainsEmojiEditText etEvaluation;
    @BindView(R.id.tv_et_evaluation_nuber)
    TextView tvEtEvaluationNuber;
    @BindView(R.id.bt_evaluation)
    Button btEvaluation;
    @BindView(R.id.rating_bar_1)
    StarBar ratingBar1;
    @BindView(R.id.rating_bar_2)
    StarBar ratingBar2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;
    @BindView(R.id.textView)
    TextView textView;


    @Override
    protected int setLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        mb.setOnClickListener(this);

        intEvent();
    }

    private void intEvent() {

        // Every edit, plus the initial value RxTextView emits on subscribe, rewrites the counter
        // as the length followed by "/300字"; for example, 12 characters show "12/300字".
        RxTextView
                .textChanges(etEvaluation)
                .subscribe(
                        charSequence -> {


                            setEvaluationNumber(charSequence.length() + "/300字");
                        }
                );

        // Each button click calls submit on the presenter; this view does no validation of its
        // own, so empty text and zero stars reach the presenter as they are.
        RxView.clicks(btEvaluation)
                .subscribe(o -> {


                    getMvpPresenter().submit();
                });
    }


    @Override
    protected UserEvaluationPresenter createPresenter() {
        return new UserEvaluationPresenter(this);
    }


    @Override
    public void setTitle(String string) {

        // Writes the same TextView as setClass, so whichever of the two runs last decides the
        // shown text.
        tv.setText(string);
    }

    @Override
    public String getEvaluation() {
        // Returns the raw text, untrimmed, and an empty string when nothing was typed.
        return etEvaluation.getText().toString();
    }

    @Override
    public void setEvaluation(String message) {

        etEvaluation.setText(message);
    }

    @Override
    public void setEvaluationNumber(String message) {

        tvEtEvaluationNuber.setText(message);
    }

    @Override
    public float getStarBar1() {

        return ratingBar1.getstarMark();
    }

    @Override
    public float getStarBar2() {

        return ratingBar2.getstarMark();
    }

    @Override
    public void setStarBar1(float message, boolean isClickable) {

        // Sets the mark first, then whether the bar responds to clicks; setStarBar2 follows the
        // same order for the second bar.
        ratingBar1.setStarMark(message);
        ratingBar1.setIsClickable(isClickable);
    }

    @Override
    public void setStarBar2(float message, boolean isClickable) {

        ratingBar2.setStarMark(message);
        ratingBar2.setIsClickable(isClickable);
    }


    @Override
    public void setRelativeLayout(int message) {

        // The int is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // to setVisibility; setTextViewDetails(int) and setButton work the same way.
        relativeLayout.setVisibility(message);
    }

    @Override
    public void setTextViewDetails(int message) {

        textView.setVisibility(message);
    }

    @Override
    public void setButton(int message) {

        btEvaluation.setVisibility(message);
    }

    @Override
    public void setTextViewDetails(String message) {
        // Overload of the int version above: this one changes the text, the other the visibility.
        textView.setText(message);
    }


    @Override
    public void setIv(String message) {


        // Loads the image at the given address into iv, using the shared CustomRequestOption
        // options.
        Glide
                .with(mContext)
                .load(message)
                .apply(CustomRequestOption.options)
                .into(iv);

    }

    @Override
    public void setClass(String message) {

        tv.setText(message);
    }


    @Override
    public void Fail(Object o) {


        // o must be a String; any other type throws ClassCastException at this cast.
        AppToast.showToast((String) o);
    }


    /**
     * 添加课程评价
     */
    public static void startAction(Context context, String imageView, String className, String lessonId, String classId, String evaluation) {

        // Packs the course image, class name, lesson id, class id and existing evaluation as
        // extras under these exact keys. context must be a MyCoursePlayActivity, because it is
        // cast to one to start this screen for result with request code 1.
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("IMAGEVIEW", imageView);
        intent.putExtra("classname", className);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("class_id", classId);
        intent.putExtra("评价", evaluation);
        ((MyCoursePlayActivity) context).startActivityForResult(intent, 1);
    }


}
