/*
 * Shows the course catalog held by MyCoursePlayActivity's presenter as a vertical list. The
 * adapter is built in onAttach, before initView binds the RecyclerView, and it reads the
 * presenter's catalog list directly. Changes to that list therefore show once refreshAdapter is
 * called, and getAdapter gives the activity direct access.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.DirectoryAdapter;

/**
 * 课程目录页
 */
public class DirectoryFragment extends MvpFragment<BasePresenter> {

    @BindView(R.id.rv_directory)
    RecyclerView rvDirectory;
    private DirectoryAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be MyCoursePlayActivity, and its presenter's
        // catalog is read at attach time.
        adapter = new DirectoryAdapter(context, ((MyCoursePlayActivity) context).getMvpPresenter().catalog);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_directory;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        rvDirectory.setLayoutManager(new LinearLayoutManager(mActivity));
        rvDirectory.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
    }

    public DirectoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
