/*
 * Subscriber for Api calls that shows loading through a BaseView while it runs and splits each
 * HttpData by its code into onSuccees or onFailure. onStart shows loading, onNext chooses the
 * branch, and the terminal onError or onComplete hides loading and then calls onFinish. Subclasses
 * implement onSuccees and may override onFinish or onFailure.
 */
package com.drarovik.main.chaosw.net;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;

import io.reactivex.observers.DisposableObserver;

/** Unwraps HttpData: code 200 gives onSuccees(data), else onFailure (a toast); then onFinish. */
public abstract class BaseObserver extends DisposableObserver<HttpData> {

    private BaseView view;
    private boolean isShowLoading;

    public BaseObserver(BaseView view, boolean isShowLoading) {
        this.view = view;
        this.isShowLoading = isShowLoading;
    }

    /**
     * Runs once when subscribed, before any item arrives.
     */
    @Override
    protected void onStart() {
        if (isShowLoading) {
            view.showLoading(true);
        }
    }

    @Override
    public void onNext(HttpData httpData) {
        // Only code 200 counts; any other code sends the server's msg to onFailure, and onComplete
        // still follows to hide loading and call onFinish.
        if (httpData.getCode() == 200) {
            onSuccees(httpData.getData());
        } else {
            onFailure(httpData.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hide();
        // Transport and parsing failures arrive here instead of onNext; the prefix tells them
        // apart from server messages in the toast.
        onFailure("网络错误：" + e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        hide();
        onFinish();
    }

    private void hide() {
        if (isShowLoading) {
            view.hideLoading();
        }
    }

    protected abstract void onSuccees(Object t);

    protected void onFinish() {
    }

    protected void onFailure(String msg) {
        view.Toast(msg);
    }
}
