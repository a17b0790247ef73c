/*
 * Lists the subjects of one package, each with its price. When buying is allowed, each row also
 * gets a buy button that asks the host activity's presenter to create an order for the package and
 * the tapped subject.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.View.activity.SelectProductSubjectActivity;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 套餐的科目
 */
public class SelectProductSubjectAdapter extends CommonAdapter<ProductInfoBean> {

    private ProductInfoBean pack;
    /**
     * Fixed at construction. False hides every row's buy button with GONE, so the row leaves no
     * space for it.
     */
    private boolean buy;

    public SelectProductSubjectAdapter(Context context, List<ProductInfoBean> datas, ProductInfoBean pack, boolean buy) {
        super(context, R.layout.select_product_subject_iten, datas);
        this.pack = pack;
        this.buy = buy;
    }

    @Override
    protected void convert(ViewHolder holder, ProductInfoBean subject, int position) {
        holder.setText(R.id.tv_name, subject.name);
        holder.setText(R.id.tv_price, "¥" + subject.price);
        holder.getView(R.id.bt_buy).setVisibility(buy ? View.VISIBLE : View.GONE);
        // The cast means the adapter must be built with a SelectProductSubjectActivity as its
        // context. The order pairs the id of pack with this row's subject id.
        holder.setOnClickListener(R.id.bt_buy, v -> ((SelectProductSubjectActivity) mContext).getMvpPresenter().createOrder(pack.getId(), subject.getId()));
    }
}
