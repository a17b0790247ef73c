package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ServerTest {

    @Test
    public void loggedOutStartOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.et_name_login));
        assertNotNull(login.findViewById(R.id.et_pos_login));
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void savedUserSeesLearningTab() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("学习", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertNotNull(main.findViewById(R.id.ll_my_course));
    }
}
