/*
 * Loads a package's subjects into the public data list that an adapter reads, and places an order
 * for a chosen package and subject. getPackageSubject refills the list only on success and asks
 * the view to redraw in onFinish. Any adapter must therefore be built on this same list instance.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectProductSubjectPresenter extends BasePresenter<BaseView> {

    /**
     * The list object is never replaced, only cleared and refilled, so a view holding this
     * reference sees each new load.
     */
    public List<ProductInfoBean> data = new ArrayList<>();

    public SelectProductSubjectPresenter(BaseView mvpView) {
        super(mvpView);
    }

    public void getPackageSubject(String id) {
        addSubscribe(api.packageSubject(id), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                // Clearing before adding makes each load replace the contents rather than append.
                // A failed request leaves the previous subjects in place.
                data.clear();
                data.addAll((List<ProductInfoBean>) t);
            }

            @Override
            protected void onFinish() {
                mvpView.refreshAdapter();
            }
        });
    }

    // the server makes the order unpaid
    public void createOrder(String packageId, String subjectId) {
        // The created order is only reported with a toast; nothing from the response is stored
        // here.
        addSubscribe(api.createOrder(packageId, subjectId), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast("下单成功，订单待付款");
            }
        });
    }
}
