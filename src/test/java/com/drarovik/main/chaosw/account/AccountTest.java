/*
 * End-to-end account tests covering registration and login, login validation, the title-tap
 * switch, a refused reset and profile edits. fill opens a screen with a code extra, types into two
 * text fields and clicks a button; login and regist wrap it for the two screens. Outcomes are
 * checked through toasts, finishing, UserDaoHelper and the user record on the server.
 */
package com.drarovik.main.chaosw.account;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.drarovik.main.chaosw.*;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AccountTest extends ServerTest {

    private static Activity fill(Class<? extends Activity> screen, int code, int field1, String v1, int field2, String v2, int button) {
        // The code extra is always set; login passes 0, and the tests pass 101 and 102 to the
        // registration screen.
        Activity a = open(screen, new Intent().putExtra("code", code));
        ((TextView) a.findViewById(field1)).setText(v1);
        ((TextView) a.findViewById(field2)).setText(v2);
        a.findViewById(button).performClick();
        return a;
    }

    private static Activity login(String account, String password) {
        return fill(LoginActivity.class, 0, R.id.et_name_login, account, R.id.et_pos_login, password, R.id.btn_login);
    }

    private static Activity regist(int code, String mobile) {
        // Every registration uses the password abc123, which the first test then logs in with.
        return fill(RegistActivity.class, code, R.id.et_mobile, mobile, R.id.et_password, "abc123", R.id.btn_submit);
    }

    @Test
    public void registerThenLoginSavesUserAndOpensMain() throws Exception {
        Activity r = regist(101, "13900000009");
        // The registration screen finishing is the sign that it succeeded; only then can the new
        // mobile log in.
        waitFor(r::isFinishing);
        Activity a = login("13900000009", "abc123");
        waitFor(a::isFinishing);
        assertEquals("13900000009", UserDaoHelper.getMobile());
        assertEquals(MainActivity.class, next(a));
    }

    @Test
    public void emptyFieldOrWrongPasswordFailsTitleTapsWriteLogSwitch() throws Exception {
        TextView title = login("student", "").findViewById(R.id.tv_title);
        assertEquals("请输入账号和密码", toast());
        assertEquals("欢迎登录", title.getText().toString());
        // Five taps on the title must turn on the ISOPENLOGKEY preference, as the next assert
        // checks.
        for (int i = 0; i < 5; i++) {
            title.performClick();
        }
        assertTrue(SharedPrefUtil.getInstance().getBool("ISOPENLOGKEY", false));
        Activity a = login("student", "wrong1");
        // The wrong-password answer comes from the server, so the toast is polled rather than read
        // at once. The screen must stay open and no user may be stored.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(a.isFinishing() || UserDaoHelper.isLogin());
    }

    @Test
    public void resetOfUnknownMobileRefused() throws Exception {
        Activity r = regist(102, "13911112222");
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertFalse(r.isFinishing());
    }

    @Test
    public void profileEditsNameAndHead() throws Exception {
        login();
        MeActivity a = open(MeActivity.class, null);
        click(a.findViewById(R.id.ll_name));
        answer("李四");
        // The label changes only after the server answers. After that, both the local user and the
        // server's record for the token must hold the new name.
        waitFor(() -> "李四".equals(text(a, R.id.tv_name)));
        assertEquals("李四", UserDaoHelper.getUserRealName());
        JsonObject user = server.userByToken(UserDaoHelper.getUserToken());
        assertEquals("李四", user.get("real_name").getAsString());

        click(a.findViewById(R.id.rl_tx));
        // The head row must start an ACTION_PICK for a result. Its result is then fed back with a
        // file URI pointing at a three-byte temporary image.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("head", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Polled because the upload answers later; the later assert reads user without fetching it
        // from the server again.
        waitFor(() -> UserDaoHelper.getUserHeadPic().endsWith("files/head_1001_3.png"));
        assertTrue(user.get("head_pic").getAsString().endsWith("head_1001_3.png"));
    }
}
