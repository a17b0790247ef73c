package com.drarovik.main.chaosw.mvp.Presenter;

import android.net.Uri;
import android.util.Base64;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.iview.IMeView;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MePresenter extends BasePresenter<IMeView> {

    public MePresenter(IMeView mvpView) {
        super(mvpView);
    }

    /**
     * Sends one profile field (mobile, real_name or email); once the server has it, the stored user
     * gets it too.
     */
    public void update(String field, String value) {
        addSubscribe(api.updateUser(field, value), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                LoginBean user = UserDaoHelper.readUser();
                if ("mobile".equals(field)) {
                    user.setMobile(value);
                } else if ("real_name".equals(field)) {
                    user.setReal_name(value);
                } else {
                    user.setEmail(value);
                }
                UserDaoHelper.updateUser(user);
                mvpView.showUser();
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

    /**
     * Uploads the picked image (base64); the server answers the new head picture's URL.
     */
    public void uploadHead(Uri uri) {
        String image;
        try (InputStream in = mvpView.getContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            mvpView.Toast("读取图片失败");
            return;
        }
        addSubscribe(api.uploadHead(image), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                LoginBean user = UserDaoHelper.readUser();
                user.setHead_pic((String) t);
                UserDaoHelper.updateUser(user);
                mvpView.showUser();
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
