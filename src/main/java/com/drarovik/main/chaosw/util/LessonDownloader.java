/*
 * Downloads one lesson's video for offline play. It asks the backend for the play URL, copies the
 * stream into the user's download folder on an IO thread, then records the lesson as a GradeHour
 * row. A ThreadInfor row tracks the bytes written during the copy and is removed once the
 * GradeHour row exists. The caller's done consumer gets either the completion text or a failure
 * text.
 */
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
import java.net.URL;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 下载一节课：线程行在下载中，完成后写 GradeHour 行（离线课程）
 */
public class LessonDownloader {

    // done gets the message to show, on the main thread
    public static void download(CoursesPlay course, CoursesPlay.CatalogBean lesson, String type, Consumer<String> done) {
        // subscribeOn(io) makes the request and the map step run on an IO thread, keeping save's
        // blocking network and database work off the main thread; anything save throws takes the
        // error branch.
        ApiClient.getApi().getPlayUrl(lesson.getId() + "")
                .map(d -> {
                    // a refusal shows the server's message
                    if (d.getData() == null) {
                        throw new IOException(d.getMsg());
                    }
                    // Its returned string is what done receives on success.
                    return save(course, lesson, type, d.getData().getVideo_url());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, e -> done.accept("下载失败：" + e.getMessage()));
    }

    private static String save(CoursesPlay course, CoursesPlay.CatalogBean lesson, String type, String url) throws IOException {
        long hourId = lesson.getId();
        long userId = UserDaoHelper.getLongUserId();
        // Any earlier progress row for this lesson and user is removed first, so a repeated
        // download leaves a single row.
        ThreadInforDaoHelper.deleteThread(hourId, userId);
        ThreadInforDaoHelper.increaseThread(new ThreadInfor(null, hourId, userId, hourId, url, 0L, null, 0L));
        // Named by lesson id, so downloading the same lesson again overwrites the earlier file.
        File file = new File(UserDaoHelper.getUseDownFile(0L), hourId + ".mp4");
        // an HTTP error status throws here
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[16 * 1024];
            long finish = 0;
            // Copies up to 16 KiB per read and stores the running total after every chunk; for
            // example, three full chunks leave finish at 49152.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                finish += n;
                ThreadInforDaoHelper.updateThread(hourId, userId, finish);
            }
        }
        // Runs only after the whole stream is copied and both streams are closed; an exception
        // before this point skips the GradeHour insert.
        GradeHourDao dao = DbHelper.getInstance().getDaoSession().getGradeHourDao();
        // Old GradeHour rows for this lesson and user are deleted in one transaction before the
        // insert, so one row remains per lesson and user.
        dao.deleteInTx(dao.queryBuilder().where(GradeHourDao.Properties.GradeHourID.eq(hourId),
                GradeHourDao.Properties.UserID.eq(userId)).list());
        // If class_id is not numeric, Long.parseLong throws NumberFormatException, which reaches
        // done as a failure message.
        dao.insert(new GradeHour(null, hourId, userId, lesson.getName(), course.getClass_name(), course.getPicture(), file.getPath(),
                Long.parseLong(course.getClass_id()), type));
        // The progress row goes last, once the GradeHour row exists.
        ThreadInforDaoHelper.deleteThread(hourId, userId);
        return "下载完成";
    }
}
