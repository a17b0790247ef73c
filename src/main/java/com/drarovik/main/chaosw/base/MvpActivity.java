/*
 * Base activity for the app's screens. On create, a user who is not logged in is sent to
 * LoginActivity and this screen finishes. Otherwise the steps run in a fixed order: set the
 * layout, bind views with ButterKnife, create the presenter, run initView, then onInvoke. It also
 * provides one shared loading dialog, toasts, empty views and the action bar's back handling. On
 * destroy it dismisses the dialog and detaches the presenter.
 */
package com.drarovik.main.chaosw.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.widget.MyActionBar;

/** Base screen: layout, bindings, presenter, initView, then onInvoke (the first load). */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, MyActionBar.OnClickListener {

    protected P mvpPresenter;
    protected Context mContext;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // isCheckLogin is true by default, so any screen that must open without an account has to
        // override it to return false.
        if (isCheckLogin() && !UserDaoHelper.isLogin()) {
            LoginActivity.startAction(this);
            finish();
            // Returning here skips all setup, so mvpPresenter stays null; onDestroy checks for
            // that.
            return;
        }
        // The layout must be set before ButterKnife.bind, which looks its views up. The presenter
        // is created before initView and onInvoke, so both can use it.
        setContentView(setLayout());
        ButterKnife.bind(this);
        mvpPresenter = createPresenter();
        initView(savedInstanceState);
        onInvoke();
    }

    protected abstract int setLayout();

    protected abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected void onInvoke() {
    }

    protected boolean isCheckLogin() {
        return true;
    }

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    public void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * Inflates a new view on every call, because a view can have only one parent; each list needs
     * its own call.
     */
    public View setEmptyView(String tip, int icon) {
        View emptyView = View.inflate(mContext, R.layout.empty_layout, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_icon)).setImageResource(icon);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText(tip);
        return emptyView;
    }

    // the action bar's back arrow
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean cancelable) {
        // The dialog is built once and reused; cancelable is applied again on every show, so each
        // caller chooses its own.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.setCancelable(cancelable);
        loading.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever shown, so onDestroy can always call it.
        if (loading != null) {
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
    protected void onDestroy() {
        hideLoading();
        // a screen without requests has no presenter
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
