/*
 * Base class for the tests. Before each test class it starts one StubServer and publishes its base
 * URL as the api.base.url system property, and it stops that server after the class. The main
 * looper is idled after every test. Subclasses call login to get a stored user without the UI, and
 * waitFor to poll for asynchronous results.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.net.ApiClient;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Tests against the stand-in server: one server a test class, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set before any test of the class runs, so every screen built afterwards sees this URL in
        // the property.
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** ButterKnife's click debounce is shared by all tests: let it reset. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the server and stores the user, as LoginActivity does. */
    protected static LoginBean login() {
        // Logs in synchronously through blockingFirst with a fixed account and saves the returned
        // user, so screens opened afterwards find a logged-in user.
        LoginBean user = ApiClient.getApi().login("student", "123456").blockingFirst().getData();
        UserDaoHelper.savaUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive later). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of idle plus a 10 ms sleep, about five seconds. The assert
        // re-checks the condition, so a timeout fails with "timed out" instead of passing
        // silently.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
