/*
 * Lists exam topics in a list that supports pull-down refresh and load-more, with its mode and
 * paper context held in the TopicClient singleton. startAction sets the mode, and optionally a
 * real type and a title, on TopicClient before launching. initView picks the title and wraps a
 * TopicListAdapter in a BaseEmptyAdapter with an empty placeholder. Each onStart auto-refreshes
 * when a user is logged in, and both gestures ask the presenter for data. returnTopicList merges
 * the result into the adapter and copies the first topic's paper and subject details back into
 * TopicClient.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.TopicListPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.TopicListAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.TopicListView;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TopicListActivity extends MvpActivity<TopicListPresenter> implements TopicListView, OnRefreshLoadMoreListener {
    @BindView(R.id.action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private String title;
    /**
     * Wraps the topic adapter; getAll() gives the list it shows, which returnTopicList clears and
     * appends to directly.
     */
    private BaseEmptyAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initIntent();
        initAdapter();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen reloads the list, not only the
        // first launch.
        initData();
    }

    private void initData() {
        if (UserDaoHelper.isLogin()) {
            // Without a login no request is made, so on first start the list stays empty.
            refresh.autoRefresh();
        }

    }

    private void initAdapter() {
        //1.创建Adapter对象
        TopicListAdapter adapter = new TopicListAdapter(mContext);
        //2.创建EmptyView
        View emptyView = View.inflate(mContext, R.layout.empty_layout, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_icon)).setImageResource(R.drawable.wubijiwushitidatu);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无试题");
        // -1 is MATCH_PARENT for both width and height, so the placeholder fills its parent
        // instead of wrapping its content.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        //3.增加数据为空监听
        mAdapter = new BaseEmptyAdapter(adapter, emptyView);

        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(mAdapter);

        // One listener serves both pull-down (onRefresh) and load-more (onLoadMore).
        refresh.setOnRefreshLoadMoreListener(this);
    }

    private void initIntent() {
        // The mode comes from TopicClient, not the intent, so it is whatever was last set there,
        // for example by startAction.
        int mode = TopicClient.getInstance().getMode();

        // mode 5 lists the favorites under a fixed title
        if (mode == 5) {
            title = "我的收藏";
        } else {
            title = getIntent().getStringExtra("title");
            // An absent or empty "title" extra, as when the two-argument startAction is used,
            // falls back to the default title.
            if (ObjectUtil.isNullOrEmpty(title)) {
                title = "模拟真题";
            }

        }
        actionBar.setTitle(title);
    }

    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }


    /**
     * TopicClient is set before startActivity so the new activity's initView already sees the
     * mode; info must be non-null here.
     */
    public static void startAction(Context context, int mode, WrongRecordBean info) {
        TopicClient.getInstance()
                .setMode(mode)
                .setRealType(info.getType());
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("title", info.getName());
        context.startActivity(intent);

    }

    /**
     * No "title" extra is added, so unless mode is 5 the default title is shown.
     */
    public static void startAction(Context context, int mode) {
        TopicClient.getInstance()
                .setMode(mode);
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);

    }

    @OnClick(R.id.iv_back_left)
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks for the next page to be appended rather than replacing the list.
        getMvpPresenter().getTopicList(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMvpPresenter().getTopicList(true);
    }

    @Override
    public void returnTopicList(boolean reFlush, List<TopicBean> data) {
        if (reFlush) {
            // A refresh replaces the list, while a load-more call (reFlush false) appends to it.
            mAdapter.getAll().clear();
        }
        // A null or empty result adds nothing but still falls through, so both spinners below are
        // stopped.
        if (!ObjectUtil.isNullOrEmpty(data)) {
            mAdapter.getAll().addAll(data);
        }
        // Only the first topic in the list sets TopicClient's paper name, paper id (as a string)
        // and subject id; with an empty list they keep their earlier values.
        if (mAdapter.getSize() > 0) {
            TopicBean info = (TopicBean) mAdapter.get(0);
            TopicClient.getInstance()
                    .setCnName(info.getPaper_name())
                    .setCnID(String.valueOf(info.getPaper_id()))
                    .setSubjectId(info.getSubject_Id());

        }
        mAdapter.notifyDataSetChanged();
        // Both finish calls run whichever action triggered the load, so the active spinner always
        // stops.
        refresh.finishRefresh();
        refresh.finishLoadMore();

    }


}
