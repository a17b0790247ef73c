/*
 * Requests for the "mine" page: a version check, the coupon list, sending feedback, and text pages
 * by type. Each result reaches the user as a toast or through showText.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMineView;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;
import java.util.Map;

public class MinePresenter extends BasePresenter<IMineView> {

    public MinePresenter(IMineView mvpView) {
        super(mvpView);
    }

    public void checkUpdate(String current) {
        addSubscribe(api.newestVersion(), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                // The versions are compared with equals, so any server value that differs from
                // current, older or newer, is reported as new. current must not be null.
                mvpView.Toast(current.equals(t) ? "已是最新版本" : "发现新版本：" + t);
            }
        });
    }

    public void coupons() {
        addSubscribe(api.coupons(), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                StringBuilder text = new StringBuilder();
                // Each coupon becomes one line; for example name A, money 10 gives "A  10元  有效期至"
                // followed by its end_time. A missing key prints "null".
                for (Map<String, String> coupon : (List<Map<String, String>>) t) {
                    text.append(coupon.get("name")).append("  ").append(coupon.get("money")).append("元  有效期至")
                            .append(coupon.get("end_time")).append("\n");
                }
                // An empty list leaves the builder empty and shows "暂无优惠券"; otherwise trim drops
                // the last line break.
                mvpView.showText("我的优惠券", text.length() == 0 ? "暂无优惠券" : text.toString().trim());
            }
        });
    }

    public void feedback(String content) {
        addSubscribe(api.feedback(content), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                mvpView.Toast("感谢您的反馈");
            }
        });
    }

    public void text(String type) {
        addSubscribe(api.mineText(type), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                Map<String, String> text = (Map<String, String>) t;
                // The server's map must carry title and content keys; a missing one reaches
                // showText as null.
                mvpView.showText(text.get("title"), text.get("content"));
            }
        });
    }
}
