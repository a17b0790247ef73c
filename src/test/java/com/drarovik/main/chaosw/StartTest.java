/*
 * Checks that opening MainActivity starts LoginActivity when no login() call has stored a user.
 */
package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.assertEquals;

import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;

import org.junit.Test;

public class StartTest extends ServerTest {

    @Test
    public void loggedOutStartOpensLogin() throws Exception {
        assertEquals(LoginActivity.class, next(open(MainActivity.class, null)));
    }
}
