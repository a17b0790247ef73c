/*
 * Logs the user in from the view's account and password. On success it saves the user, opens
 * MainActivity and closes the login screen. Every failure goes to the view's LoginFail.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.app.Activity;
import android.content.Intent;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.iview.ILoginView;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView mvpView) {
        super(mvpView);
    }

    public void login() {
        // When either field fails ObjectUtil's check, no request is sent and the view gets the
        // prompt directly.
        if (ObjectUtil.isNullOrEmpty(mvpView.getAccount()) || ObjectUtil.isNullOrEmpty(mvpView.getPassword())) {
            mvpView.LoginFail("请输入账号和密码");
            return;
        }
        addSubscribe(api.login(mvpView.getAccount(), mvpView.getPassword()), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                // The user is saved before MainActivity starts, because MvpActivity's onCreate
                // consults UserDaoHelper.isLogin.
                UserDaoHelper.savaUser((LoginBean) t);
                Activity activity = mvpView.getActivity();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing here keeps the back key from returning to the login screen.
                activity.finish();
            }

            @Override
            protected void onFailure(String msg) {
                mvpView.LoginFail(msg);
            }
        });
    }
}
