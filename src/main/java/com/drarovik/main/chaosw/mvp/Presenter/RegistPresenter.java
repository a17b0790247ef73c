package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IRegistView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

public class RegistPresenter extends BasePresenter<IRegistView> {

    public RegistPresenter(IRegistView mvpView) {
        super(mvpView);
    }

    /**
     * Registers (101) or resets the password of (102) the mobile; on success back to login.
     */
    public void submit() {
        String mobile = mvpView.getMobile();
        String password = mvpView.getPassword();
        if (ObjectUtil.isNullOrEmpty(mobile) || ObjectUtil.isNullOrEmpty(password)) {
            mvpView.Toast("请输入手机号和密码");
            return;
        }
        boolean regist = mvpView.getCode() == 101;
        addSubscribe(regist ? api.register(mobile, password) : api.resetPassword(mobile, password), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast(regist ? "注册成功" : "密码已重置");
                mvpView.getActivity().finish();
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }
        });
    }
}
