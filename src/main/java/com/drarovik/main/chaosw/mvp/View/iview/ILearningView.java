package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface ILearningView extends BaseView {

    /**
     * Visibility of the course empty panel, the question empty panel, the course list panel and
     * the question list panel.
     */
    void isEmpty(int position1, int position2, int position3, int position4);

    void setIvLog(String url);
}
