/*
 * An MvpActivity screen that lists the presenter's data1 through OfflineCourseAdapter, wrapped in
 * an EmptyWrapper that shows an empty-state view when the list is empty. Pull-to-refresh, which
 * also starts on every resume, asks the presenter to requestCourse; refreshAdapter then redraws
 * the list and ends the spinner. tvDelete switches the adapter in and out of delete mode and shows
 * or hides the bar holding select-all and delete. The view-interface methods let the presenter set
 * the checked state, the checkbox and the select-all label.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.OfflineCoursePresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.OfflineCourseAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IOfflineCoureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

public class OfflineCourseFragment extends MvpActivity<OfflineCoursePresenter> implements IOfflineCoureView,OnRefreshListener {

    /**
     * The two labels tvDelete alternates between; the click handler compares the current text with
     * DELETE to choose which mode to enter.
     */
    public static final String DELETE="删除";
    public static final String CANCEL="取消";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btDelete)
    TextView btDelete;
    @BindView(R.id.btCheck)
    TextView btCheck;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.iv)
    ImageView iv;
    private OfflineCourseAdapter offlineCourseAdapter;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    public EmptyWrapper emptyWrapper;

    public OfflineCourseFragment() {
    }

    public static OfflineCourseFragment newInstance() {
        return new OfflineCourseFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_offline_course;
    }

    /**
     * intRecyclerView must run before intEvent, because intEvent sets a listener on
     * offlineCourseAdapter, which is created in intRecyclerView.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        intRecyclerView();

        intEvent();

        refresh.setOnRefreshListener(this);
    }

    /**
     * autoRefresh triggers onRefresh, so the course list is requested again each time the screen
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        refresh.autoRefresh();

    }

    /**
     * The click subscriptions are not stored; they stay active as long as their views do.
     */
    @SuppressLint("CheckResult")
    private void intEvent() {

        com.jakewharton.rxbinding2.view.RxView.clicks(iv)
                .subscribe(ignored->{
                    finish();
                });

        tvDelete.setOnClickListener(view -> {

            // With an empty list the toggle does nothing, so the label and the bar do not change.
            if (offlineCourseAdapter.getSize()==0){

                return;
            }

            // All three reads see the old label because setText comes last. For example, with the
            // text DELETE, the bar becomes VISIBLE, delete(true) is called and the text becomes
            // CANCEL; the next click reverses each step. Calling setText earlier would flip the
            // other two.
            setLinearLayout(tvDelete.getText().equals(DELETE)?View.VISIBLE:View.GONE);

            delete(tvDelete.getText().equals(DELETE)?true:false);

            tvDelete.setText(tvDelete.getText().equals(DELETE)?CANCEL:DELETE);

        });

        // The checkbox and btCheck share one action: the presenter decides through checkIsAll
        // whether to select or clear everything, and the list is then redrawn.
        com.jakewharton.rxbinding2.view.RxView.clicks(checkBox)
                .subscribe(ignored -> {

                    getMvpPresenter().checkIsAll();

                    emptyWrapper.notifyDataSetChanged();
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(btCheck)
                .subscribe(ignored -> {

                    getMvpPresenter().checkIsAll();

                    emptyWrapper.notifyDataSetChanged();
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(btDelete)
                .subscribe(ignored -> {

                    offlineCourseAdapter.delete();

                    emptyWrapper.notifyDataSetChanged();

                });

        // Redraws through the wrapper whenever the adapter reports an item click, so check marks
        // update on screen.
        offlineCourseAdapter.setOnItemClickListener(()->{

            emptyWrapper.notifyDataSetChanged();
        });

    }

    private void intRecyclerView() {

        // Load-more is turned off, so only pull-to-refresh fetches data and refreshAdapter needs
        // to finish only the refresh.
        refresh.setEnableLoadMore(false);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the presenter's data1 list itself, so presenter changes show after a
        // notify on the wrapper.
        offlineCourseAdapter = new OfflineCourseAdapter(this,R.layout.offline_course_iten,getMvpPresenter().data1);

        emptyWrapper = new EmptyWrapper(offlineCourseAdapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无下载课程",R.drawable.wukechengdatu));
        recyclerview.setAdapter(emptyWrapper);
    }

    @Override
    protected OfflineCoursePresenter createPresenter() {
        return new OfflineCoursePresenter(this);
    }

    @Override
    public void refreshAdapter() {

        emptyWrapper.notifyDataSetChanged();

        refresh.finishRefresh();




    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    }






    /**
     * allCheck passes true and allInvertCheck passes false to the adapter, and both redraw through
     * the wrapper.
     */
    @Override
    public void allCheck() {

        offlineCourseAdapter.allCheck(true);

        emptyWrapper.notifyDataSetChanged();


    }

    @Override
    public void allInvertCheck() {

        offlineCourseAdapter.allCheck(false);

        emptyWrapper.notifyDataSetChanged();

    }

    /**
     * Turns the adapter's delete mode on or off; tvDelete's click handler calls it with true when
     * the label read DELETE.
     */
    @Override
    public void delete(boolean b) {
        offlineCourseAdapter.setDelete(b);

        emptyWrapper.notifyDataSetChanged();

    }

    @Override
    public void setCheckBox(boolean b) {

        checkBox.setChecked(b);

    }

    @Override
    public void setLinearLayout(int i) {

        linearLayout.setVisibility(i);

    }

    @Override
    public void setCheckTextView(String content) {

        btCheck.setText(content);

    }

    /**
     * Lets the presenter read the current select-all label, for example to decide what checkIsAll
     * should do.
     */
    @Override
    public String getCheckTextView() {

        return btCheck.getText().toString();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The only place that requests data; it is reached through pull-to-refresh and through
        // autoRefresh in onResume.
        getMvpPresenter().requestCourse();
    }
}
