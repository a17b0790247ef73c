/*
 * Shows the subjects of one product package in a pull-to-refresh list and lets the user go back.
 * startAction puts the package and a buy flag into the intent, and initView reads them back and
 * builds the adapter on the presenter's data list. onInvoke and each pull-down ask the presenter
 * for the package's subjects by id. refreshAdapter ends the refresh spinner and redraws the list,
 * so the presenter fills the data and the activity only redraws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.SelectProductSubjectPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.SelectProductSubjectAdapter;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SelectProductSubjectActivity extends MvpActivity<SelectProductSubjectPresenter> implements BaseView, OnRefreshListener {
    @BindView(R.id.action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private SelectProductSubjectAdapter mAdapter;
    /**
     * The package whose subjects are listed; it is never null after initView, because a missing
     * extra is replaced by an empty ProductInfoBean.
     */
    private ProductInfoBean pack;
    /**
     * Passed through to the adapter; it is false when the intent carries no "buy" extra.
     */
    private boolean buy;
    private ProductInfoBean productInfoBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_product_subject;
    }

    /**
     * initView reads these back with getSerializableExtra and getBooleanExtra, so the keys
     * "package" and "buy" must match here and there.
     */
    public static void startAction(Context context, ProductInfoBean productInfoBean, boolean buy) {
        Intent intent = new Intent(context, SelectProductSubjectActivity.class);
        intent.putExtra("package", productInfoBean);
        intent.putExtra("buy", buy);
        context.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        pack = (ProductInfoBean) getIntent().getSerializableExtra("package");
        // With no extra, an empty bean is used so that pack.getId() in onInvoke and onRefresh does
        // not throw on null.
        pack = pack == null ? new ProductInfoBean() : pack;

        buy = getIntent().getBooleanExtra("buy", false);
        // initEvent passes pack and buy to the adapter, so both must be read before this call.
        initEvent();

    }

    @Override
    protected void onInvoke() {
        getMvpPresenter().getPackageSubject(pack.getId());
    }

    private void initEvent() {
        // The adapter is built on the presenter's data list, and notifyDataSetChanged in
        // refreshAdapter is what makes new data show.
        mAdapter = new SelectProductSubjectAdapter(mContext, getMvpPresenter().data, pack, buy);
        rvContent.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mAdapter);
        refresh.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; there is no load-more path on this screen.
        refresh.setEnableLoadMore(false);
    }


    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        // Stops the pull-down animation, then redraws the list with whatever data the presenter
        // now holds.
        refresh.finishRefresh();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isCheckLogin() {
        return false;
    }

    @Override
    protected SelectProductSubjectPresenter createPresenter() {
        return new SelectProductSubjectPresenter(this);
    }


    @OnClick({R.id.iv_back_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down repeats the same request as onInvoke, for the same package id.
        getMvpPresenter().getPackageSubject(pack.getId());
    }
}
