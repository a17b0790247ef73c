package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * Lets the login presenter read the typed account and password and report why a login failed.
 */
public interface ILoginView extends BaseView {

    void LoginFail(String message);

    String getAccount();

    String getPassword();
}
