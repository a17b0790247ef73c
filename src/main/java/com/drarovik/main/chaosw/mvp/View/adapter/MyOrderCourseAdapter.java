/*
 * Order row delegate for orders whose type is "course". It reuses the question delegate's layout
 * and binding, then overwrites the type label and makes the row open ProductDetailActivity with
 * order.product_id.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.Presenter.MyOrderPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 课程订单
 */
public class MyOrderCourseAdapter extends MyOrderQuestionAdapter {

    public MyOrderCourseAdapter(String kind, Context context, MyOrderPresenter presenter) {
        super(kind, context, presenter);
    }

    @Override
    public boolean isForViewType(Order item, int position) {
        return "course".equals(item.type);
    }

    @Override
    public void convert(ViewHolder holder, Order order, int position) {
        // super fills the name, price and status and sets the type to "题库". The type is therefore
        // set again after that call so "课程" wins.
        super.convert(holder, order, position);
        holder.setText(R.id.tv_type, "课程");
        // The context is taken from the clicked view because the shared constructor keeps none of
        // its arguments.
        holder.getConvertView().setOnClickListener(v -> ProductDetailActivity.startAction(v.getContext(), order.product_id));
    }
}
