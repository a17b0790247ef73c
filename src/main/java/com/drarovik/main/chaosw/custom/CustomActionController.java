/*
 * Static hooks for login, logout and learning actions. The agency icon is written to shared
 * preferences apart from the user, so it outlives logout. getAgencyIconBean prefers the user's
 * icon, then the stored one, then an empty bean.
 */
package com.drarovik.main.chaosw.custom;

import android.app.Activity;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.LearningPresenter;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

/** Actions that a customised build of the app may do differently. */
public class CustomActionController {

    // kept apart from the user: the login screen shows it after logout
    public static void preSaveUser(LoginBean user) {
        if (user != null && user.getAgency_icon() != null) {
            // Only a non-null icon is written, so a login without an icon keeps the previously
            // stored one.
            SharedPrefUtil.getInstance().write(UserDaoHelper.AGENCY_ICON, user.getAgency_icon());
        }
    }

    public static void exitLoginView(Activity activity) {
        activity.finish();
    }

    public static LoginBean.AgencyIconBean getAgencyIconBean(LoginBean user) {
        if (user != null && user.getAgency_icon() != null) {
            return user.getAgency_icon();
        }
        LoginBean.AgencyIconBean icon = SharedPrefUtil.getInstance().read(UserDaoHelper.AGENCY_ICON, LoginBean.AgencyIconBean.class);
        // Never returns null, so callers can read the bean's fields without checking.
        return icon == null ? new LoginBean.AgencyIconBean() : icon;
    }

    public static void learningRequest(LearningPresenter presenter) {
        // Forwards to the presenter's own request, which loads the learning page.
        presenter.request();
    }

    public static void postSavaExam(String examId, String name) {
    }
}
