package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Loads one of the user's lists (courses, learning records, notes, class records) into data.
 */
public class RecordListPresenter<T> extends BasePresenter<BaseView> {

    public interface Call<T> {
        Observable<HttpData<List<T>>> of(Api api);
    }

    public List<T> data = new ArrayList<>();
    private final Call<T> call;

    public RecordListPresenter(BaseView mvpView, Call<T> call) {
        super(mvpView);
        this.call = call;
    }

    @Override
    public void request() {
        addSubscribe(call.of(api), new BaseObserver(mvpView, false) {
            @Override
            @SuppressWarnings("unchecked")
            protected void onSuccees(Object t) {
                data.clear();
                data.addAll((List<T>) t);
            }

            @Override
            protected void onFinish() {
                mvpView.refreshAdapter();
            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }
        });
    }
}
