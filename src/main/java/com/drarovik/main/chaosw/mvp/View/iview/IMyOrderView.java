package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Lets the order presenter build the screen's two lists, one of plain strings and one of Order
 * items, and reach its refresh layout.
 */
public interface IMyOrderView extends BaseView {

    void createAdapter1(ArrayList<String> dataList);

    void createAdapter2(ArrayList<Order> dataList);

    SmartRefreshLayout getSmartRefreshLayout();
}
