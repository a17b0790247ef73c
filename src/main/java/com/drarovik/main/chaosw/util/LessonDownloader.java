package com.drarovik.main.chaosw.util;

import com.drarovik.main.chaosw.db.ThreadInforDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.GradeHourDao;
import com.drarovik.main.chaosw.db.entity.ThreadInfor;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.net.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载一节课：文件存进用户的下载目录，下载中保存线程行，完成后写 GradeHour 行（离线课程列出它）
 */
public class LessonDownloader {

    /**
     * done gets the message to show, on the main thread
     */
    public static Disposable download(CoursesPlay course, CoursesPlay.CatalogBean lesson, String type, Consumer<String> done) {
        return ApiClient.getApi().getPlayUrl(lesson.getId() + "")
                .map(d -> save(course, lesson, type, d.getData().getVideo_url()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, e -> done.accept("下载失败：" + e.getMessage()));
    }

    private static String save(CoursesPlay course, CoursesPlay.CatalogBean lesson, String type, String url) throws IOException {
        long hourId = lesson.getId();
        long userId = UserDaoHelper.getLongUserId();
        ThreadInforDaoHelper.deleteThread(hourId, userId);
        ThreadInfor thread = new ThreadInfor();
        thread.setThreadId(hourId);
        thread.setUserID(userId);
        thread.setHourID(hourId);
        thread.setUrl(url);
        thread.setStart(0L);
        thread.setFinish(0L);
        ThreadInforDaoHelper.increaseThread(thread);
        File file = new File(UserDaoHelper.getUseDownFile(0L), hourId + ".mp4");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            thread.setEnd(response.body().contentLength());
            long finish = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    finish += n;
                    ThreadInforDaoHelper.updateThread(hourId, userId, finish);
                }
            }
        }
        GradeHourDao dao = DbHelper.getInstance().getDaoSession().getGradeHourDao();
        dao.deleteInTx(dao.queryBuilder().where(GradeHourDao.Properties.GradeHourID.eq(hourId),
                GradeHourDao.Properties.UserID.eq(userId)).list());
        GradeHour hour = new GradeHour();
        hour.setGradeHourID(hourId);
        hour.setUserID(userId);
        hour.setName(lesson.getName());
        hour.setClassName(course.getClass_name());
        hour.setPicture(course.getPicture());
        hour.setPath(file.getPath());
        hour.setClassID(Long.parseLong(course.getClass_id()));
        hour.setType(type);
        dao.insert(hour);
        ThreadInforDaoHelper.deleteThread(hourId, userId);
        return "下载完成";
    }
}
