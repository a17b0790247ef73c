package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

/**
 * 提问：把问题发给服务器
 */
public class AskQuestionsPresenter extends BasePresenter<BaseView> {

    public AskQuestionsPresenter(BaseView mvpView) {
        super(mvpView);
    }

    public void ask(String classId, String lessonId, int type, String content) {
        if (content.trim().isEmpty()) {
            mvpView.Toast("请输入问题");
            return;
        }
        addSubscribe(api.askQuestion(classId, lessonId, type + "", content), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast("提问成功");
                mvpView.successful(t);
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
