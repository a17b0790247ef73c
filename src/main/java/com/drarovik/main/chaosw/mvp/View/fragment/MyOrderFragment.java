/*
 * Shows a pull-to-refresh list of Order items built by MyOrderPresenter for the string passed to
 * newInstance. initView sets up the RecyclerView and then asks the presenter to build adapters,
 * which come back through createAdapter2. lazyLoad, pull-to-refresh and load-more all call
 * presenter.request with that same string. refreshAdapter, an IMyOrderView callback, redraws the
 * list and stops both spinners; it needs the wrapper created in createAdapter2.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyOrderCourseAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.MyOrderQuestionAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyOrderView;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

public class MyOrderFragment extends MvpFragment<MyOrderPresenter> implements  IMyOrderView,OnRefreshLoadMoreListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Read from the arguments bundle and passed unchanged to every presenter request and to both
     * item delegates; it stays null when the fragment has no arguments.
     */
    private String mParam1;

    public MyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MyOrderFragment.
     */
    public static MyOrderFragment newInstance(String param1) {
        // The value goes into the arguments bundle rather than a field, so it survives the system
        // recreating the fragment through the empty constructor.
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void lazyLoad() {
        // true is passed for the first load and for pull-to-refresh; false is passed only from
        // onLoadMore.
        mvpPresenter.request(mParam1,true);

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        // rv gets its divider and layout manager before the presenter builds the adapters, because
        // createAdapter2 attaches its adapter to rv.
        intRecyclerView();
        mvpPresenter.intAdapter(mParam1);
        inEvent();
    }

    private void inEvent() {

    }

    private void intRecyclerView() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.question_bank_item_divider));
        rv.addItemDecoration(divider);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mvpPresenter.request(mParam1,false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mvpPresenter.request(mParam1,true);
    }


    @Override
    public void refreshAdapter() {

        // Uses the wrapper built in createAdapter2, so this callback throws NullPointerException
        // if it arrives first. It finishes both load-more and refresh because one callback serves
        // both paths.
        emptyWrapper.notifyDataSetChanged();

        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();

    }

    @Override
    public void createAdapter1(ArrayList<String> dataList) {

    }

    private MultiItemTypeAdapter multiItemTypeAdapter;
    private MyOrderCourseAdapter myOrderCourseAdapter;
    private MyOrderQuestionAdapter myOrderQuestionAdapter;
    private EmptyWrapper emptyWrapper;
    @Override
    public void createAdapter2(ArrayList<Order> dataList) {

        // The two delegates share dataList. MultiItemTypeAdapter picks, for each Order, the
        // delegate that accepts it, so an Order that neither delegate accepts cannot be shown.
        // EmptyWrapper shows the empty view in place of rows while dataList is empty.
        multiItemTypeAdapter = new MultiItemTypeAdapter(getContext(),dataList);
        myOrderCourseAdapter = new MyOrderCourseAdapter(mParam1,getContext(),mvpPresenter);
        myOrderQuestionAdapter = new MyOrderQuestionAdapter(mParam1,getContext(),mvpPresenter);
        multiItemTypeAdapter.addItemViewDelegate(myOrderCourseAdapter);
        multiItemTypeAdapter.addItemViewDelegate(myOrderQuestionAdapter);
        emptyWrapper = new EmptyWrapper(multiItemTypeAdapter);
        emptyWrapper.setEmptyView(setEmptyView("暂无订单数据",R.drawable.wudingdandatu));
        rv.setAdapter(emptyWrapper);

    }

    /**
     * Gives the presenter, through IMyOrderView, direct access to this fragment's refresh layout.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartrefreshlayout;
    }


}
