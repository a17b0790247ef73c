/*
 * Gives static access to the logged-in user's LoginBean and the selected exam, both held through
 * SharedPrefUtil. The user is written as one object under KEY and read back whole. Most getters
 * re-read it on each call and return "" (0L for the numeric id, false for the evaluation flag)
 * when nothing is stored. "Logged in" means only that a non-empty LoginBean is stored. The exam id
 * and name are plain strings under their own keys, separate from the user record.
 */
package com.drarovik.main.chaosw.db;

import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.custom.CustomViewController;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.util.FileUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

public class UserDaoHelper {

    public static final String KEY = "USERDAO";

    public static void savaUser(LoginBean user) {
        // preSaveUser runs before the write, so it receives the incoming user while the old record
        // is still stored. updateUser skips this hook.
        CustomActionController.preSaveUser(user);
        SharedPrefUtil.getInstance().write(KEY, user);
    }

    public static void updateUser(LoginBean user){
        SharedPrefUtil.getInstance().write(KEY, user);
    }

    public static LoginBean.AgencyIconBean getLogoUrl() {
        return CustomActionController.getAgencyIconBean(readUser());
    }

    public static LoginBean readUser() {
        return SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
    }

    public static boolean isLogin() {
        return !ObjectUtil.isNullOrEmpty(SharedPrefUtil.getInstance().read(KEY, LoginBean.class));
    }

    public static void delUser() {
        CustomViewController.delUser();
    }

    public static String getAgencyId() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getAgency_id();
    }

    public static String getUserId() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getId();
    }

    public static String getUseDownFile(Long userId) {
        // A userId of 0 selects the current user. For example, with a current id of 42, the name
        // passed on is ".downloads42".
        return FileUtil.getExternalFilesDir(".downloads" + (userId == 0 ? UserDaoHelper.getLongUserId() : userId));
    }

    public static Long getLongUserId() {
        // The stored id must be decimal text, or Long.parseLong throws NumberFormatException. With
        // no stored user this returns 0L.
        return ObjectUtil.isNullOrEmpty(readUser()) ? 0L : Long.parseLong(readUser().getId());
    }

    public static String getUserToken() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getToken();
    }

    public static String getUserName() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getUser_name();
    }

    public static String getEmail() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getEmail();
    }

    public static String getUserRealName() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getReal_name();
    }

    public static String getUserAgency_name() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getAgency_name();
    }

    public static String getUserHeadPic() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getHead_pic();
    }

    public static final String EXAM_ID = "ychseduEXAM_ID";

    public static final String EXAM_NAME = "ychseduEXAM_NAME";

    public static String getExamId() {
        return SharedPrefUtil.getInstance().getString(EXAM_ID, "");
    }

    public static String getExamName() {
        return SharedPrefUtil.getInstance().getString(EXAM_NAME, "");
    }

    public static String getMobile() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getMobile();
    }

    public static void savaExam(String examId, String name) {

        SharedPrefUtil.getInstance().putString(EXAM_ID, examId);
        SharedPrefUtil.getInstance().putString(EXAM_NAME, name);
        // The exam is written to preferences first, then postSavaExam is called with the same
        // values.
        CustomActionController.postSavaExam(examId, name);
    }

    public static boolean isFirstEvaluation() {
        LoginBean user = SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
        if (ObjectUtil.isNullOrEmpty(user)) {
            return false;
        } else {
            return user.getFirst_evaluation();
        }
    }

    public static boolean hasExam() {
        return !ObjectUtil.isNullOrEmpty(SharedPrefUtil.getInstance().getString(EXAM_ID, ""));
    }

    public static void savaEvaluation(boolean sava) {
        LoginBean user = SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
        // With no stored user the flag is dropped rather than creating a record. updateUser is
        // used, so preSaveUser is not triggered.
        if (!ObjectUtil.isNullOrEmpty(user)) {
            user.setFirst_evaluation(sava);
            UserDaoHelper.updateUser(user);
        }
    }

    public static final String AGENCY_ICON = "AGENCY_ICON";

    public static String getAgencyContact() {
        return ObjectUtil.isNullOrEmpty(readUser()) ? "" : readUser().getAgency_contact();
    }

    public static String getMeName() {
        // Falls back from real name to mobile to user name. For example, a real name of "" and a
        // mobile of "123" give "123".
        return ObjectUtil.isNullOrEmpty(getUserRealName()) ? ObjectUtil.isNullOrEmpty(getMobile()) ? getUserName() : getMobile() : getUserRealName();
    }

    public static String getPolyvStudentNickName() {
        // Uses the user id string when there is no real name, and "" when no user is stored.
        return ObjectUtil.isNullOrEmpty(getUserRealName()) ? getUserId() : getUserRealName();
    }
}
