/*
 * Base presenter that holds its view, the Api from ApiClient and a CompositeDisposable.
 * addSubscribe runs a request on the io scheduler and delivers its result on the main thread to a
 * BaseObserver. It keeps each subscription so that detachView can cancel them all when the screen
 * goes away.
 */
package com.drarovik.main.chaosw.base;

import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.net.ApiClient;
import com.drarovik.main.chaosw.net.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {

    public V mvpView;
    protected Api api;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
        this.api = ApiClient.getApi();
    }

    public void request() {
    }

    public void addSubscribe(Observable observable, BaseObserver observer) {
        // subscribeWith returns the observer it was given, so this cast holds, and add accepts it
        // as the subscription's Disposable.
        mCompositeDisposable.add((BaseObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        // clear disposes every pending request but leaves the container usable, so later
        // addSubscribe calls still work.
        mCompositeDisposable.clear();
    }
}
