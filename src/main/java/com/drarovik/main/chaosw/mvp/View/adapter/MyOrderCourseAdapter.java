package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.b.a.b.ItemViewDelegate;
import com.b.a.b.ViewHolder;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.model.Order;

/**
 * 课程订单：点击打开商品详情
 */
public class MyOrderCourseAdapter implements ItemViewDelegate<Order> {

    private Context mContext;

    public MyOrderCourseAdapter(String kind, Context context, MyOrderPresenter presenter) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.my_order_iten;
    }

    @Override
    public boolean isForViewType(Order item, int position) {
        return "course".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, Order order, int position) {
        holder.setText(R.id.tv_type, "课程");
        holder.setText(R.id.tv_name, order.getName());
        holder.setText(R.id.tv_price, "¥" + order.getPrice());
        holder.setText(R.id.tv_status, order.getStatus_name());
        holder.getConvertView().setOnClickListener(v -> ProductDetailActivity.startAction(mContext, order.getProduct_id()));
    }
}
