package com.drarovik.main.chaosw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.ServerTest;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicListActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.MineFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.OfflineCourseFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends ServerTest {

    private MainActivity main;
    private View mine;

    @Before
    public void openMine() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
    }

    /** Clicks a row; idling lets the binding's debounced clicks through again. */
    private void click(int id) {
        mine.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsUserAndOpensRows() {
        assertEquals("张三", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0.0", ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());
        int[] rows = {R.id.ll_urer, R.id.ll_order, R.id.ll_cache, R.id.rl_wdkc, R.id.rl_wdsc};
        Class<?>[] screens = {MeActivity.class, MyOrderActivity.class, OfflineCourseFragment.class, MyCourseActivity.class, TopicListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void checkUpdateSaysBothAnswers() throws Exception {
        click(R.id.ll_check_update);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.data.addProperty("app_version", "2.0.0");
        click(R.id.ll_check_update);
        waitFor(() -> "发现新版本：2.0.0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackEmptyRefusedThenPosted() throws Exception {
        click(R.id.rl_yyfk);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        click(R.id.rl_yyfk);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("视频很清楚");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.data.getAsJsonArray("feedback").size() == 1);
        assertEquals("视频很清楚", server.data.getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void couponsAndTextRowsShowDialogs() throws Exception {
        click(R.id.rl_coupons);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("新人优惠券  20元"));
        click(R.id.rl_ggwm);
        waitFor(() -> "关于我们".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    @Test
    public void logoutOpensLogin() {
        click(R.id.bt_outlogin);
        assertFalse(UserDaoHelper.isLogin());
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(main.isFinishing());
    }
}
