/*
 * Static hooks for the login screen's look and for removing the stored user. setLoginUi loads the
 * logo into its ImageView with Glide and the shared request options, and leaves the other views
 * passed in unchanged.
 */
package com.drarovik.main.chaosw.custom;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

/** Views that a customised build of the app may show differently. */
public class CustomViewController {

    public static void setLoginUi(Activity activity, TextView forget, SuperButton regist, ImageView logo) {
        Glide.with(activity).load(UserDaoHelper.getLogoUrl().getLogo()).apply(CustomRequestOption.options).into(logo);
    }

    public static void delUser() {
        // Removes only the value under UserDaoHelper.KEY, so the AGENCY_ICON entry written by
        // CustomActionController stays.
        SharedPrefUtil.getInstance().remove(UserDaoHelper.KEY);
    }
}
