package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * Lets the "me" tab's presenter show a titled block of text to the user.
 */
public interface IMineView extends BaseView {

    void showText(String title, String text);
}
