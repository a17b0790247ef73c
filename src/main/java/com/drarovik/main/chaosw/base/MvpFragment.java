package com.drarovik.main.chaosw.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.util.AppToast;

/**
 * Base page: layout, bindings, presenter, initView; lazyLoad runs the first time the page shows.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mvpPresenter;
    protected Activity mActivity;
    private Unbinder unbinder;
    private ProgressDialog loading;
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mvpPresenter = createPresenter();
        initView(savedInstanceState, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isLoaded && isResumed()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract int setLayout();

    protected abstract P createPresenter();

    protected abstract void initView(@Nullable Bundle savedInstanceState, View view);

    protected abstract void lazyLoad();

    public void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public View setEmptyView(String tip, int icon) {
        View emptyView = View.inflate(getContext(), R.layout.empty_layout, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_icon)).setImageResource(icon);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText(tip);
        return emptyView;
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (loading == null) {
            loading = new ProgressDialog(mActivity);
            loading.setMessage("加载中...");
        }
        loading.setCancelable(cancelable);
        loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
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
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
