package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectProductSubjectPresenter extends BasePresenter<BaseView> {

    public List<ProductInfoBean> data = new ArrayList<>();

    public SelectProductSubjectPresenter(BaseView mvpView) {
        super(mvpView);
    }

    /**
     * 套餐下的科目
     */
    public void getPackageSubject(String id) {
        addSubscribe(api.packageSubject(id), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                data.clear();
                data.addAll((List<ProductInfoBean>) t);
            }

            @Override
            protected void onFinish() {
                mvpView.refreshAdapter();
            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }
        });
    }

    /**
     * 下单：订单在服务器上生成，状态为待付款
     */
    public void createOrder(String packageId, String subjectId) {
        addSubscribe(api.createOrder(packageId, subjectId), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast("下单成功，订单待付款");
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }
        });
    }
}
