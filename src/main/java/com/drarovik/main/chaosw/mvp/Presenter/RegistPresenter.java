/*
 * Validates a mobile number and password, then sends either a register or a reset-password request
 * through the shared api. On success it shows a message and closes the calling screen. The request
 * code from the caller picks both the endpoint and the message.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

public class RegistPresenter extends BasePresenter<BaseView> {

    public RegistPresenter(BaseView mvpView) {
        super(mvpView);
    }

    // code 101 registers the mobile, 102 resets its password
    public void submit(int code, String mobile, String password) {
        // An empty mobile or password stops here with a prompt, and no request is sent.
        if (ObjectUtil.isNullOrEmpty(mobile) || ObjectUtil.isNullOrEmpty(password)) {
            mvpView.Toast("请输入手机号和密码");
            return;
        }
        // Any code other than 101 takes the reset path, not only 102. The flag is effectively
        // final, so the anonymous observer can read it.
        boolean regist = code == 101;
        addSubscribe(regist ? api.register(mobile, password) : api.resetPassword(mobile, password), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast(regist ? "注册成功" : "密码已重置");
                mvpView.getActivity().finish();
            }
        });
    }
}
