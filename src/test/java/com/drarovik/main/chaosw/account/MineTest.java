/*
 * Tests the MineFragment tab of MainActivity. Before each test a user is logged in over the API,
 * MainActivity is opened, and the fragment's root view is kept in mine. tap clicks a view inside
 * that fragment and idles the looper. The tests cover the shown user and version, each row's
 * target screen, the update check, feedback, the dialogs and logout.
 */
package com.drarovik.main.chaosw.account;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.drarovik.main.chaosw.*;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.mvp.View.fragment.*;

import org.junit.*;

public class MineTest extends ServerTest {

    private MainActivity main;
    private View mine;

    @Before
    public void openMine() {
        login();
        main = open(MainActivity.class, null);
        // get throws if no MineFragment was added, which fails the setup.
        mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    private void tap(int id) {
        click(mine.findViewById(id));
    }

    @Test
    public void showsUserAndOpensRows() throws Exception {
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals("1.0.0", text(mine, R.id.tv_version));
        // Rows and screens pair up by index. next consumes each tap's intent, so every check sees
        // only its own row's start.
        int[] rows = {R.id.ll_urer, R.id.ll_order, R.id.ll_cache, R.id.rl_wdkc, R.id.rl_wdsc};
        Class<?>[] screens = {MeActivity.class, MyOrderActivity.class, OfflineCourseFragment.class, MyCourseActivity.class, TopicListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            assertEquals(screens[i], next(main));
        }
    }

    @Test
    public void checkUpdateSaysBothAnswers() throws Exception {
        tap(R.id.ll_check_update);
        waitFor(() -> "已是最新版本".equals(toast()));
        // Changing server.data between the two taps makes the second check see the new version.
        server.data.addProperty("app_version", "2.0.0");
        tap(R.id.ll_check_update);
        waitFor(() -> "发现新版本：2.0.0".equals(toast()));
    }

    @Test
    public void feedbackEmptyRefusedThenPosted() throws Exception {
        tap(R.id.rl_yyfk);
        // An empty answer is refused without a request, so the toast is read at once.
        answer("");
        assertEquals("反馈内容不能为空", toast());
        tap(R.id.rl_yyfk);
        answer("视频很清楚");
        // The post is asynchronous, so the server's feedback array is polled until it holds the
        // single entry.
        waitFor(() -> server.data.getAsJsonArray("feedback").size() == 1);
        assertEquals("视频很清楚", server.data.getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void couponsAndTextRowsShowDialogs() throws Exception {
        tap(R.id.rl_coupons);
        waitFor(() -> dialog() != null);
        // The second row is detected by its title, because a dialog already exists from the first
        // row.
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("新人优惠券  20元"));
        tap(R.id.rl_ggwm);
        waitFor(() -> "关于我们".equals(shadowOf(dialog()).getTitle().toString()));
    }

    @Test
    public void logoutOpensLogin() throws Exception {
        // Logout must clear the login state, start LoginActivity and finish MainActivity.
        tap(R.id.bt_outlogin);
        assertFalse(UserDaoHelper.isLogin());
        assertEquals(LoginActivity.class, next(main));
        assertTrue(main.isFinishing());
    }
}
