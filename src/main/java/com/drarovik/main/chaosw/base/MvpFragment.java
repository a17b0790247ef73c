/*
 * Base fragment for pages hosted by an MvpActivity. On view creation it inflates the layout, binds
 * views, creates the presenter and runs initView. The loading dialog and empty views are borrowed
 * from the host activity. lazyLoad runs once, the first time the page is both resumed and visible.
 * Both onResume and setUserVisibleHint check for that, because either one may come last.
 */
package com.drarovik.main.chaosw.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.drarovik.main.chaosw.util.AppToast;

/** Base page of an MvpActivity (which shows its loading and empty views); lazyLoad runs when first shown. */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mvpPresenter;
    protected MvpActivity<?> mActivity;
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an MvpActivity, or this cast throws ClassCastException.
        mActivity = (MvpActivity<?>) getActivity();
        View view = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, view);
        mvpPresenter = createPresenter();
        initView(savedInstanceState, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In a pager, an off-screen page is resumed with its hint false, so its load waits for
        // setUserVisibleHint(true).
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the hint arrives before the page is resumed, onResume does the load instead.
        // isLoaded keeps lazyLoad to a single call.
        if (isVisibleToUser && !isLoaded && isResumed()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract int setLayout();

    protected abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState, View view);

    protected abstract void lazyLoad();

    public void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public View setEmptyView(String tip, int icon) {
        return mActivity.setEmptyView(tip, icon);
    }

    @Override
    public void showLoading(boolean cancelable) {
        mActivity.showLoading(cancelable);
    }

    @Override
    public void hideLoading() {
        mActivity.hideLoading();
    }

    @Override
    public void Toast(String msg) {
        AppToast.showToast(msg);
    }

    @Override
    public void refreshAdapter() {
    }

    @Override
    public void successful(Object o) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the host activity's shared dialog, which may also have been opened by another
        // page.
        hideLoading();
        // No null check here: createPresenter must return a presenter.
        mvpPresenter.detachView();
    }
}
