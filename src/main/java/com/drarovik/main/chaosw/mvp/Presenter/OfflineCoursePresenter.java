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

    public static final String CHECK_ALL = "全选";
    public static final String CHECK_NONE = "取消全选";
    public List<GradeHour> data1 = new ArrayList<>();

    public OfflineCoursePresenter(IOfflineCoureView mvpView) {
        super(mvpView);
    }

    /**
     * The current user's downloaded lessons.
     */
    public void requestCourse() {
        data1.clear();
        data1.addAll(DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                .where(GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId())).list());
        mvpView.refreshAdapter();
    }

    /**
     * Selects all lessons, or none when the check text says all are selected.
     */
    public void checkIsAll() {
        if (CHECK_ALL.equals(mvpView.getCheckTextView())) {
            mvpView.allCheck();
            mvpView.setCheckTextView(CHECK_NONE);
            mvpView.setCheckBox(true);
        } else {
            mvpView.allInvertCheck();
            mvpView.setCheckTextView(CHECK_ALL);
            mvpView.setCheckBox(false);
        }
    }
}
