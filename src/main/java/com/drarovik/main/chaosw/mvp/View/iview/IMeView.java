package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IMeView extends BaseView {

    /**
     * Shows the stored user again.
     */
    void showUser();
}
