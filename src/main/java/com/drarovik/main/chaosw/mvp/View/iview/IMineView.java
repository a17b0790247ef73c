package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IMineView extends BaseView {

    /**
     * A dialog with the title and the text.
     */
    void showText(String title, String text);
}
