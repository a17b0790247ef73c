/*
 * ItemViewDelegate for a multi-type order list. getItemViewLayoutId gives the row layout,
 * isForViewType accepts orders typed "question", and convert fills the type, name, price and
 * status. The constructor keeps none of its arguments.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 题库订单
 */
public class MyOrderQuestionAdapter implements ItemViewDelegate<Order> {

    public MyOrderQuestionAdapter(String kind, Context context, MyOrderPresenter presenter) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.my_order_iten;
    }

    @Override
    public boolean isForViewType(Order item, int position) {
        // Calling equals on the literal keeps a null type from throwing. Such an order matches
        // neither this delegate nor the course one.
        return "question".equals(item.type);
    }

    @Override
    public void convert(ViewHolder holder, Order order, int position) {
        holder.setText(R.id.tv_type, "题库");
        holder.setText(R.id.tv_name, order.name);
        // The price is appended after "¥" exactly as stored, with no formatting.
        holder.setText(R.id.tv_price, "¥" + order.price);
        holder.setText(R.id.tv_status, order.status_name);
    }
}
