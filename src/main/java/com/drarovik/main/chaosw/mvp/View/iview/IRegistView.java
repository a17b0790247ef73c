package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IRegistView extends BaseView {

    /**
     * 101 register, 102 reset the password
     */
    int getCode();

    String getMobile();

    String getPassword();
}
