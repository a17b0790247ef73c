/*
 * Pages through the user's orders of one kind. intAdapter hands the view the single shared list.
 * request either reloads from page 1 or fetches the next page, and either way ends by refreshing
 * the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyOrderView;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<IMyOrderView> {

    private ArrayList<Order> dataList = new ArrayList<>();
    /**
     * The last page that returned rows; it starts at 1.
     */
    private int page = 1;

    public MyOrderPresenter(IMyOrderView mvpView) {
        super(mvpView);
    }

    public void intAdapter(String kind) {
        mvpView.createAdapter2(dataList);
    }

    public void request(String kind, boolean refresh) {
        // For example, with page at 2, loading more asks for page 3. An empty page 3 leaves page
        // at 2, so the next attempt asks for 3 again.
        int next = refresh ? 1 : page + 1;
        addSubscribe(api.myOrders(kind, next), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                List<Order> orders = (List<Order>) t;
                if (refresh) {
                    // A refresh clears the list only once its result has arrived, so the old rows
                    // stay visible during the request.
                    dataList.clear();
                }
                if (!orders.isEmpty()) {
                    page = next;
                }
                dataList.addAll(orders);
            }

            @Override
            protected void onFinish() {
                mvpView.refreshAdapter();
            }
        });
    }
}
