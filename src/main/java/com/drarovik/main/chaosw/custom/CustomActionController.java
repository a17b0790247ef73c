package com.drarovik.main.chaosw.custom;

import android.app.Activity;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.LearningPresenter;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.util.LogUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

/**
 * Actions that a customised build of the app may do differently.
 */
public class CustomActionController {

    /**
     * Keeps the agency icon apart from the user, so the login screen still shows it after logout.
     */
    public static void preSaveUser(LoginBean user) {
        if (!ObjectUtil.isNullOrEmpty(user) && !ObjectUtil.isNullOrEmpty(user.getAgency_icon())) {
            SharedPrefUtil.getInstance().write(UserDaoHelper.AGENCY_ICON, user.getAgency_icon());
        }
    }

    /**
     * Back on the login screen leaves the app.
     */
    public static void exitLoginView(Activity activity) {
        activity.finish();
    }

    /**
     * The user's icon, else the one kept by preSaveUser, else an empty one.
     */
    public static LoginBean.AgencyIconBean getAgencyIconBean(LoginBean user) {
        if (!ObjectUtil.isNullOrEmpty(user) && !ObjectUtil.isNullOrEmpty(user.getAgency_icon())) {
            return user.getAgency_icon();
        }
        LoginBean.AgencyIconBean icon = SharedPrefUtil.getInstance().read(UserDaoHelper.AGENCY_ICON, LoginBean.AgencyIconBean.class);
        return icon == null ? new LoginBean.AgencyIconBean() : icon;
    }

    public static void learningRequest(LearningPresenter presenter) {
        presenter.request();
    }

    /**
     * Runs after UserDaoHelper.savaExam has stored the exam.
     */
    public static void postSavaExam(String examId, String name) {
        LogUtil.d("考试：" + examId + " " + name);
    }
}
