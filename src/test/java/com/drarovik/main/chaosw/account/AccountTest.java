package com.drarovik.main.chaosw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.ServerTest;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ServerTest {

    private static Activity fill(Class<? extends Activity> screen, int code, int field1, String v1, int field2, String v2, int button) {
        Intent intent = new Intent().putExtra("code", code);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        ((TextView) a.findViewById(field1)).setText(v1);
        ((TextView) a.findViewById(field2)).setText(v2);
        a.findViewById(button).performClick();
        return a;
    }

    private static Activity login(String account, String password) {
        return fill(LoginActivity.class, 0, R.id.et_name_login, account, R.id.et_pos_login, password, R.id.btn_login);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void goodLoginSavesUserAndOpensMain() throws Exception {
        Activity a = login("student", "123456");
        waitFor(a::isFinishing);
        assertEquals("student", UserDaoHelper.getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldOrWrongPasswordFails() throws Exception {
        login("student", "");
        assertEquals("请输入账号和密码", toast());
        Activity a = login("student", "wrong1");
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(a.isFinishing() || UserDaoHelper.isLogin());
    }

    @Test
    public void fiveTapsOnTitleWriteLogSwitch() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        assertEquals("欢迎登录", title.getText().toString());
        for (int i = 0; i < 5; i++) {
            title.performClick();
        }
        assertTrue(SharedPrefUtil.getInstance().getBool("ISOPENLOGKEY", false));
    }

    @Test
    public void registerThenLogin() throws Exception {
        Activity r = fill(RegistActivity.class, 101, R.id.et_mobile, "13900000009", R.id.et_password, "abc123", R.id.btn_submit);
        waitFor(r::isFinishing);
        Activity a = login("13900000009", "abc123");
        waitFor(a::isFinishing);
        assertEquals("13900000009", UserDaoHelper.getMobile());
    }

    @Test
    public void resetOfUnknownMobileRefused() throws Exception {
        Activity r = fill(RegistActivity.class, 102, R.id.et_mobile, "13911112222", R.id.et_password, "abc123", R.id.btn_submit);
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertFalse(r.isFinishing());
    }

    @Test
    public void profileEditsNameAndHead() throws Exception {
        login();
        MeActivity a = Robolectric.buildActivity(MeActivity.class).setup().get();
        a.findViewById(R.id.ll_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("李四");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "李四".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("李四", UserDaoHelper.getUserRealName());
        assertEquals("李四", server.userByToken(UserDaoHelper.getUserToken()).get("real_name").getAsString());

        a.findViewById(R.id.rl_tx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("head", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> UserDaoHelper.getUserHeadPic().endsWith("files/head_1001_3.png"));
        assertTrue(server.userByToken(UserDaoHelper.getUserToken()).get("head_pic").getAsString().endsWith("head_1001_3.png"));
    }
}
