package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.b.CommonAdapter;
import com.b.a.b.ViewHolder;
import com.b.a.b.c.a_2;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.QuestionPresenter;
import com.drarovik.main.chaosw.mvp.model.EvaluationHistory;

import java.util.List;

/**
 * 测评报告：每类测评一页的历史记录；iv_back 由 MvpActivity.onClick 关闭
 */
public class ReviewHistoryActivity extends MvpActivity<QuestionPresenter> {
    TabLayout tablayout;
    ViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.activity_review_history;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onInvoke() {
        getMvpPresenter().getEvaluationHistory();
    }

    @Override
    public void refreshAdapter() {
        final List<EvaluationHistory> kinds = getMvpPresenter().data;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return kinds.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return kinds.get(position).getName();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView rv = new RecyclerView(mContext);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                a_2 emptyWrapper = new a_2(new CommonAdapter<EvaluationHistory.ItemBean>(mContext, R.layout.topic_list_item, kinds.get(position).getList()) {
                    @Override
                    protected void convert(ViewHolder holder, EvaluationHistory.ItemBean item, int i) {
                        holder.setText(R.id.tv_name, item.getPaper_name());
                        holder.setText(R.id.tv_info, item.getScore() + "分  " + item.getTime());
                    }
                });
                emptyWrapper.a(setEmptyView("暂无测评记录", R.drawable.wubijiwushitidatu));
                rv.setAdapter(emptyWrapper);
                container.addView(rv);
                return rv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
