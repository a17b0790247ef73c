/*
 * Hosts the two main pages, learning and mine, in a ViewPager linked to a TabLayout. The activity
 * has no presenter of its own, so createPresenter returns null and each page fragment does its own
 * work.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.LearningFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.MineFragment;

/** 主界面 */
public class MainActivity extends MvpActivity<BasePresenter> {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields MineFragment; getCount keeps positions to 0 and
                // 1. FragmentPagerAdapter calls getItem only for a page it has not created yet.
                return position == 0 ? new LearningFragment() : new MineFragment();
            }

            @Override
            public int getCount() {
                // This count must match the two cases handled in getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "学习" : "我的";
            }
        });
        // setupWithViewPager builds one tab per page and takes each tab's text from getPageTitle.
        tabs.setupWithViewPager(viewPager);
    }
}
