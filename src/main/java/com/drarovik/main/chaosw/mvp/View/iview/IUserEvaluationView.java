/*
 * Lets the evaluation presenter read the typed comment and two star ratings. It also fills the
 * page: title, comment, count, stars with a clickable flag, section ints, image, class text, and a
 * failure callback with any object.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * 课程评价
 */
public interface IUserEvaluationView extends BaseView {

    void setTitle(String string);

    String getEvaluation();

    void setEvaluation(String message);

    void setEvaluationNumber(String message);

    float getStarBar1();

    float getStarBar2();

    void setStarBar1(float message, boolean isClickable);

    void setStarBar2(float message, boolean isClickable);

    void setRelativeLayout(int message);

    void setTextViewDetails(int message);

    void setButton(int message);

    void setTextViewDetails(String message);

    void setIv(String message);

    void setClass(String message);

    void Fail(Object o);
}
