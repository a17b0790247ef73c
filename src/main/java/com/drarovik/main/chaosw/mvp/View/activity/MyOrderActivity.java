/*
 * Hosts MyOrderFragment in the fl_content container and forwards the "kind" string from the
 * launching intent; the activity has no presenter of its own.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.MyOrderFragment;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 我的订单: holds MyOrderFragment.
 */
public class MyOrderActivity extends MvpActivity<BasePresenter> {

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // createPresenter returns null, so code in this activity must never use mvpPresenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((MyActionBar) findViewById(R.id.action_bar)).setOnClickListener(this);
        // If the intent carries no "kind" extra, getStringExtra gives null and that null is what
        // newInstance receives.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, MyOrderFragment.newInstance(getIntent().getStringExtra("kind"))).commit();
    }
}
