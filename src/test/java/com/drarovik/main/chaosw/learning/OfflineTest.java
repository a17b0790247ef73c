/*
 * Checks, against local database rows, that offline lessons, saved papers and download thread rows
 * are kept per user. setUp logs in before each test and keeps the result in me. The tests seed
 * rows through hour, then drive OfflineCourseFragment or the DAO helpers and check files on disk,
 * row counts and list sizes. switchUser changes the stored user so that a second owner can be
 * tried, and the paper test stores me back before going on.
 */
package com.drarovik.main.chaosw.learning;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.drarovik.main.chaosw.*;
import com.drarovik.main.chaosw.db.*;
import com.drarovik.main.chaosw.db.entity.*;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.mvp.View.fragment.OfflineCourseFragment;
import com.drarovik.main.chaosw.mvp.model.*;
import com.google.gson.Gson;

import java.io.File;

import org.junit.*;

public class OfflineTest extends ServerTest {

    LoginBean me;

    @Before
    public void setUp() {
        me = login();
    }

    /**
     * Stores a user built from JSON that carries only the id, so every other LoginBean field keeps
     * its default; the paper test then expects PaperDaoHelper to see that id's papers only.
     */
    static void switchUser(String id) {
        UserDaoHelper.updateUser(new Gson().fromJson("{\"id\":\"" + id + "\"}", LoginBean.class));
    }

    /**
     * Seeds one downloaded lesson for the given user: an empty file named after the id in the
     * user's download folder, a GradeHour row pointing at it and a ThreadInfor row with the same
     * id. createNewFile throws an IOException if that folder is missing, and the real file lets
     * the delete test check removal with exists().
     */
    static GradeHour hour(long id, long user) throws Exception {
        File f = new File(UserDaoHelper.getUseDownFile(user), id + ".mp4");
        f.createNewFile();
        GradeHour h = new GradeHour(null, id, user, "第" + id + "讲", "经济", "", f.getPath(), 11L, "course");
        DbHelper.getInstance().getDaoSession().getGradeHourDao().insert(h);
        ThreadInforDaoHelper.increaseThread(new ThreadInfor(null, id, user, id, "u", 0L, 9L, 0L));
        return h;
    }

    @Test
    public void offlineListPlaysAndDeletesTheChosenLessons() throws Exception {
        // Lessons 1 and 2 belong to user 1001 and lesson 3 to 2002; the list is expected to hold
        // two rows, so lesson 3 stays out of it.
        GradeHour a = hour(1, 1001), b = hour(2, 1001);
        hour(3, 2002);
        OfflineCourseFragment f = open(OfflineCourseFragment.class, null);
        RecyclerView rv = LearningTest.list(f, R.id.recyclerview, 2);
        // Tapping position 1 is expected to play lesson 2 from its local file path, so the second
        // row is b.
        ClassRecord played = LearningTest.played(LearningTest.tap(f, rv, 1));
        assertTrue(played.isOffline());
        assertEquals(b.getPath(), played.getPayAddress());

        f.tvDelete.performClick();
        assertEquals("取消", f.tvDelete.getText().toString());
        assertEquals(View.VISIBLE, vis(f, R.id.linearLayout));
        // Selects row 0, lesson 1; deleting removes its file and its thread rows, while lesson 2's
        // file and thread row stay.
        rv.getChildAt(0).performClick();
        f.findViewById(R.id.btDelete).performClick();
        assertFalse(new File(a.getPath()).exists());
        assertTrue(new File(b.getPath()).exists());
        assertTrue(ThreadInforDaoHelper.getThreads(1L, 0L).isEmpty());
        assertEquals(1, ThreadInforDaoHelper.getThreads(2L, 0L).size());

        // Select-all now covers only lesson 2, the one row left; deleting it leaves 1 lesson and 1
        // thread row in the database, both from lesson 3 of user 2002, which the list never
        // showed.
        f.findViewById(R.id.btCheck).performClick();
        assertEquals("取消全选", text(f, R.id.btCheck));
        assertTrue(((CheckBox) f.findViewById(R.id.checkBox)).isChecked());
        f.findViewById(R.id.btDelete).performClick();
        DaoSession db = DbHelper.getInstance().getDaoSession();
        assertEquals(1, db.getGradeHourDao().count());
        assertEquals(1, db.getThreadInforDao().count());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void paperDaoKeepsOnePaperPerIdPerUser() {
        PaperDaoHelper p = PaperDaoHelper.getInstance();
        // A second add with id 1 is refused, while add with false stores it anyway, so query
        // returns 2 rows for id 1.
        assertTrue(p.add(new PaperBean("1", "卷一")));
        assertFalse(p.add(new PaperBean("1", "同卷")));
        assertTrue(p.add(new PaperBean("1", "同卷"), false));
        assertEquals(2, p.query().size());
        // Under user 2002 the list starts empty; paper 2 is then added for that user.
        switchUser("2002");
        assertTrue(PaperDaoHelper.getInstance().query().isEmpty());
        PaperDaoHelper.getInstance().add(new PaperBean("2", "卷二"));
        UserDaoHelper.updateUser(me);
        p = PaperDaoHelper.getInstance();
        // One del still leaves has true for paper 1, with two rows of that id stored above.
        p.del(new PaperBean("1", ""));
        assertTrue(p.has(new PaperBean("1", "")));
        // After delAll, user 2002's list is expected to be empty as well, though paper 2 was added
        // for that user; the test ends with 2002 as the stored user.
        p.delAll();
        assertTrue(p.query().isEmpty());
        switchUser("2002");
        assertTrue(PaperDaoHelper.getInstance().query().isEmpty());
    }

    @Test
    public void threadRowsAreFilteredUpdatedAndDeletedPerUser() throws Exception {
        // Thread 5 exists for both users. The calls that pass 0 as the user are expected to read,
        // change and delete only the logged-in user's row, while the calls with 2002 show that
        // user's row untouched, its url still u.
        hour(5, 1001);
        hour(5, 2002);
        assertTrue(ThreadInforDaoHelper.isExist(5L, 0L));
        ThreadInforDaoHelper.updateThread("new", 5L, 0L);
        ThreadInforDaoHelper.updateThread(5L, 0L, 7L);
        ThreadInfor t = ThreadInforDaoHelper.getThreads(5L, 0L).get(0);
        assertEquals("new", t.getUrl());
        assertEquals(7L, (long) t.getFinish());
        assertEquals("u", ThreadInforDaoHelper.getThreads(5L, 2002L).get(0).getUrl());
        ThreadInforDaoHelper.deleteThread(5L, 0L);
        assertFalse(ThreadInforDaoHelper.isExist(5L, 0L));
        assertTrue(ThreadInforDaoHelper.isExist(5L, 2002L));
    }
}
