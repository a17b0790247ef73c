/*
 * Edits the user profile. update sends one field and value, and uploadHead reads an image,
 * Base64-encodes it and uploads it. After the server accepts either one, save writes the new value
 * into the stored user and passes that user to the view's successful.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.net.Uri;
import android.util.Base64;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

public class MePresenter extends BasePresenter<BaseView> {

    public MePresenter(BaseView mvpView) {
        super(mvpView);
    }

    public void update(String field, String value) {
        addSubscribe(api.updateUser(field, value), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                save(field, value);
            }
        });
    }

    // the server answers the new head picture's URL
    public void uploadHead(Uri uri) {
        String image;
        // The whole image is read into memory at once, and the try closes the stream either way.
        try (BufferedSource in = Okio.buffer(Okio.source(mvpView.getContext().getContentResolver().openInputStream(uri)))) {
            // NO_WRAP keeps the Base64 text on a single line with no line breaks.
            image = Base64.encodeToString(in.readByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            mvpView.Toast("读取图片失败");
            return;
        }
        addSubscribe(api.uploadHead(image), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                save("head_pic", (String) t);
            }
        });
    }

    // once the server has it, the stored user gets it too
    private void save(String field, String value) {
        LoginBean user = UserDaoHelper.readUser();
        // Only mobile, real_name and email are matched by name; any other field name is stored as
        // head_pic.
        if ("mobile".equals(field)) {
            user.setMobile(value);
        } else if ("real_name".equals(field)) {
            user.setReal_name(value);
        } else if ("email".equals(field)) {
            user.setEmail(value);
        } else {
            user.setHead_pic(value);
        }
        UserDaoHelper.updateUser(user);
        mvpView.successful(user);
    }
}
