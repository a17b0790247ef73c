/*
 * Shows evaluation history with one pager page per evaluation kind. onInvoke asks the presenter to
 * request the data. Each time refreshAdapter runs, it builds a fresh PagerAdapter over
 * mvpPresenter.data. Each page is a RecyclerView listing that kind's items by paper name, score
 * and time. The list is wrapped in an EmptyWrapper, so a kind with no items shows the empty view
 * instead.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.model.EvaluationHistory;
import com.drarovik.main.chaosw.net.Api;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

/**
 * 测评报告：每类测评一页
 */
public class ReviewHistoryActivity extends MvpActivity<RecordListPresenter<EvaluationHistory>> {
    TabLayout tablayout;
    ViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.activity_review_history;
    }

    @Override
    protected RecordListPresenter<EvaluationHistory> createPresenter() {
        return new RecordListPresenter<>(this, Api::getEvaluationHistory);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The TabLayout is linked once, before any adapter exists. setupWithViewPager keeps
        // listening for adapter changes on the pager, so each later setAdapter repopulates the
        // tabs from getPageTitle.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onInvoke() {
        mvpPresenter.request();
    }

    @Override
    public void refreshAdapter() {
        // The list reference is captured when the adapter is built. Every refresh replaces the
        // whole adapter instead of notifying the old one, so all pages are recreated.
        List<EvaluationHistory> kinds = mvpPresenter.data;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return kinds.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return kinds.get(position).name;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built in code every time the pager instantiates them; nothing is
                // cached, and destroyItem removes the view again.
                RecyclerView rv = new RecyclerView(mContext);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // Each page's inner adapter is bound to that kind's own list, taken from kinds at
                // the page's position.
                EmptyWrapper emptyWrapper = new EmptyWrapper(new CommonAdapter<EvaluationHistory.ItemBean>(mContext, R.layout.topic_list_item, kinds.get(position).list) {
                    @Override
                    protected void convert(ViewHolder holder, EvaluationHistory.ItemBean item, int i) {
                        holder.setText(R.id.tv_name, item.paper_name);
                        // The score and time are joined with "分  " between them. For example, a
                        // score of 85 reads "85分  " followed by the time.
                        holder.setText(R.id.tv_info, item.score + "分  " + item.time);
                    }
                });
                // Every kind gets the same empty text and icon. The wrapper shows that view only
                // when the inner list has no items.
                emptyWrapper.setEmptyView(setEmptyView("暂无测评记录", R.drawable.wubijiwushitidatu));
                rv.setAdapter(emptyWrapper);
                container.addView(rv);
                return rv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
