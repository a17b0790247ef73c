package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * Lets the learning tab's presenter show or hide the empty panels and lists, and set the logo
 * image from a URL.
 */
public interface ILearningView extends BaseView {

    // visibility of the two empty panels, then of the two lists (courses, questions)
    void isEmpty(int position1, int position2, int position3, int position4);

    void setIvLog(String url);
}
