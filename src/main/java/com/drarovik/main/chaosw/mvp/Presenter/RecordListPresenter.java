/*
 * A generic presenter for one of the user's lists. A Call chooses the request, showList wires up
 * the activity_list layout, and autoRefresh then triggers the first load. Each later pull-down
 * runs request again. Each result replaces data, stops the refresh spinner and notifies the empty
 * wrapper and the view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** One of the user's lists (courses, learning records, notes, class records). */
public class RecordListPresenter<T> extends BasePresenter<BaseView> {

    /**
     * Lets each screen choose its endpoint without subclassing the presenter.
     */
    public interface Call<T> {
        Observable<HttpData<List<T>>> of(Api api);
    }

    public List<T> data = new ArrayList<>();
    private final Call<T> call;
    private SmartRefreshLayout refresh;
    private EmptyWrapper emptyWrapper;

    public RecordListPresenter(BaseView mvpView, Call<T> call) {
        super(mvpView);
        this.call = call;
    }

    // shows data on the list layout (activity_list); a pull down reloads it
    public void showList(String title, RecyclerView.Adapter adapter, String emptyTip, int icon) {
        // mvpView must be an MvpActivity whose layout has action_bar, rv_content and refresh, or
        // the cast or a later call fails.
        MvpActivity<?> activity = (MvpActivity<?>) mvpView;
        MyActionBar actionBar = activity.findViewById(R.id.action_bar);
        actionBar.setTitle(title);
        // The activity's onClick finishes it, so the action bar acts as a back button.
        actionBar.setOnClickListener(activity);
        RecyclerView rvContent = activity.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(activity.setEmptyView(emptyTip, icon));
        rvContent.setAdapter(emptyWrapper);
        refresh = activity.findViewById(R.id.refresh);
        // Load-more is off, because every request replaces the whole list.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> request());
        // autoRefresh fires the refresh listener, so the first request starts here rather than in
        // the caller.
        refresh.autoRefresh();
    }

    @Override
    public void request() {
        addSubscribe(call.of(api), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                // Each result replaces the list instead of appending to it.
                data.clear();
                data.addAll((List<T>) t);
            }

            @Override
            protected void onFinish() {
                // refresh and emptyWrapper are set together in showList. When request runs without
                // showList, only the view's refreshAdapter is called.
                if (refresh != null) {
                    refresh.finishRefresh();
                    emptyWrapper.notifyDataSetChanged();
                }
                mvpView.refreshAdapter();
            }
        });
    }
}
