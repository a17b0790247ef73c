/*
 * Stores and maintains download-thread progress records (ThreadInfor) in the greenDAO database,
 * reached through DbHelper's DAO session. Records are matched by hour id or thread id together
 * with a user id. Wherever a userId parameter is taken, 0 means the logged-in user from
 * UserDaoHelper.getLongUserId. Every method catches all exceptions and only logs them, so callers
 * get no error signal beyond an empty list or false. All methods except getThreads are static
 * synchronized, so they run one at a time on the class lock.
 */
package com.drarovik.main.chaosw.db;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.ThreadInfor;
import com.drarovik.main.chaosw.db.entity.ThreadInforDao;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class ThreadInforDaoHelper {
    /**
     * 保存遠程文件下載的線程
     *
     * @param info
     */
    public synchronized static void increaseThread(ThreadInfor info) {
        try {
            // insert returns the new row id, which is only logged; any failure is logged and
            // swallowed.
            LogUtils.d("" + DbHelper.getInstance().getDaoSession().getThreadInforDao().insert(info));
            LogUtils.d("存儲成功");
        } catch (Exception e) {
            LogUtils.d("存儲失敗");
        }
    }

    /**
     * 刪除下載完成的遠程文件的線程
     *
     * @param hourId
     * @param userId
     */
    public synchronized static void deleteThread(Long hourId, Long userId) {
        try {
            List<ThreadInfor> threads = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(hourId),
                            ThreadInforDao.Properties.UserID.eq(userId == 0 ? UserDaoHelper.getLongUserId() : userId)
                    )
                    .list();
            // deleteInTx removes all matched rows in one transaction. It is skipped when nothing
            // matched.
            if (threads.size() != 0) {
                DbHelper.getInstance()
                        .getDaoSession().getThreadInforDao().deleteInTx(threads);
                LogUtils.d("删除线程成功" + threads.size());
            }
        } catch (Exception e) {
            LogUtils.d("删除线程失敗");
            LogUtils.d("" + e.toString());
        }
    }

    /**
     * 删除遠程文件的线程
     *
     * @param gradeHour
     */
    public synchronized static void deleteThread(GradeHour gradeHour) {
        try {
            // Unlike the other overload, this one always filters on the current user's id and
            // takes the hour id from the GradeHour.
            List<ThreadInfor> threads = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(gradeHour.getGradeHourID()),
                            ThreadInforDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()
                            )
                    )
                    .list();
            if (threads.size() != 0) {
                DbHelper.getInstance()
                        .getDaoSession().getThreadInforDao().deleteInTx(threads);
                LogUtils.d("删除线程成功");
            }
        } catch (Exception e) {
            LogUtils.d("删除线程失敗");
            LogUtils.d("" + e.toString());
        }
    }

    /**
     * 更新下載線程的url
     *
     * @param newURl
     * @param threadId
     * @param userId
     */
    public synchronized static void updateThread(String newURl, Long threadId, Long userId) {
        try {
            ThreadInfor unique = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.ThreadId.eq(threadId),
                            ThreadInforDao.Properties.UserID.eq(userId == 0 ? UserDaoHelper.getLongUserId() : userId))
                    .build().unique();
            if (unique != null) {
                unique.setUrl(newURl);
                DbHelper.getInstance().getDaoSession().getThreadInforDao().update(unique);
                LogUtils.d("更新url成功");
            }
        } catch (Exception e) {
            LogUtils.d("更新url失敗");
        }
    }

    /**
     * 更新已下載文件的線程
     *
     * @param threadId
     * @param userId
     * @param finish
     */
    public synchronized static void updateThread(Long threadId, Long userId, Long finish) {
        try {
            LogUtil.d("线程id：" + threadId + "用户id1：" + UserDaoHelper.getLongUserId() + "用户id2:" + userId);
            ThreadInfor unique = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.ThreadId.eq(threadId),
                            ThreadInforDao.Properties.UserID.eq(userId == 0 ? UserDaoHelper.getLongUserId() : userId))
                    .build().unique();
            if (unique != null) {
                // Only the finish value changes; update writes the whole entity back by its key.
                unique.setFinish(finish);
                DbHelper.getInstance().getDaoSession().getThreadInforDao().update(unique);
                LogUtils.d("更新线程成功");
            }else{
                LogUtils.d("更新线程失敗");
            }
        } catch (Exception e) {
            LogUtils.d("更新线程失敗");
        }
    }

    /**
     * 根據hourId和userId查詢線程信息
     *
     * @param hourId
     */
    public static List<ThreadInfor> getThreads(Long hourId, Long userId) {
        try {
            ThreadInforDao threadInforDao = DbHelper.getInstance().getDaoSession().getThreadInforDao();
            Query<ThreadInfor> build = threadInforDao.queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(hourId),
                            ThreadInforDao.Properties.UserID.eq(userId == 0 ? UserDaoHelper.getLongUserId() : userId))
                    .build();
            // Both counts are for logging only: the first applies the user filter, the second
            // counts the hour's rows across all users. The list that is returned is queried again
            // from the same Query.
            LogUtils.d("查询文件的线程信息成功1" + build.list().size());
            LogUtils.d("查询文件的线程信息成功2" + threadInforDao.queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(hourId)).build().list().size());
            if (build != null) {
                LogUtils.d("查询文件的线程信息成功");
                return build.list();
            }
        } catch (Exception e) {
            LogUtils.d("查询文件的线程信息失敗");
        }
        // Reached when the query throws, so a database error looks the same as having no threads.
        return new ArrayList<>();
    }

    /**
     * 根據threadId和userId判斷文件的線程信息是否存在
     *
     * @param threadId
     */
    public synchronized static boolean isExist(Long threadId, Long userId) {
        // The flag stays false on any exception, so a failed lookup reads as "not found".
        boolean flag = false;
        try {
            List<ThreadInfor> list = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.ThreadId.eq(threadId),
                            ThreadInforDao.Properties.UserID.eq(userId == 0 ? UserDaoHelper.getLongUserId() : userId))
                    .build().list();
            if (list.size() > 0) {
                LogUtils.d("文件的线程信息存在");
                flag = true;
            } else {
                LogUtils.d("文件的线程信息不存在");
            }
        } catch (Exception e) {
            flag = false;
            LogUtils.d("文件的线程信息不存在" + e.getMessage());
        }
        return flag;
    }
}
