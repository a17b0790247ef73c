/*
 * Lists the current user's downloaded lessons from the local database, and switches select-all on
 * or off in the view.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.GradeHourDao;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.mvp.View.iview.IOfflineCoureView;

import java.util.ArrayList;
import java.util.List;

public class OfflineCoursePresenter extends BasePresenter<IOfflineCoureView> {

    public List<GradeHour> data1 = new ArrayList<>();

    public OfflineCoursePresenter(IOfflineCoureView mvpView) {
        super(mvpView);
    }

    public void requestCourse() {
        data1.clear();
        // The rows are filtered on userID, so downloads made under another account on the same
        // device are not shown. The list instance is kept and refilled for the adapter.
        data1.addAll(DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                .where(GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId())).list());
        mvpView.refreshAdapter();
    }

    public void checkIsAll() {
        // The select state is taken from the label's text, so the strings set below must match
        // this one exactly or the toggle always takes the same branch.
        if ("全选".equals(mvpView.getCheckTextView())) {
            mvpView.allCheck();
            mvpView.setCheckTextView("取消全选");
            mvpView.setCheckBox(true);
        } else {
            mvpView.allInvertCheck();
            mvpView.setCheckTextView("全选");
            mvpView.setCheckBox(false);
        }
    }
}
