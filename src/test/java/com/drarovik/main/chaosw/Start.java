/*
 * Prints, screen by screen, what the app shows on start. MainActivity is built and shown, then the
 * activity it started is built from that intent and shown. If the login property holds
 * account:password, the two login fields are filled and the button is clicked. After waiting for a
 * started activity or for finishing, the next screen is shown. print walks the view tree depth
 * first, listing each visible text view's text, or its hint in brackets when the text is empty.
 */
package com.drarovik.main.chaosw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start (README): the stand-in server, then MainActivity as the launcher opens it,
 * following the screens it opens, printing what each shows. With -Dlogin=account:password it
 * fills in the login screen and taps 登录.
 */
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity screen = show(Robolectric.buildActivity(MainActivity.class).setup().get());
        screen = show(next(screen));
        // The empty default means the login branch runs only when the property contains a colon.
        // For example, student:123456 fills in student and 123456.
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            ((EditText) screen.findViewById(R.id.et_name_login)).setText(login.split(":")[0]);
            ((EditText) screen.findViewById(R.id.et_pos_login)).setText(login.split(":")[1]);
            screen.findViewById(R.id.btn_login).performClick();
            // The lambda needs an effectively final copy of screen.
            Activity current = screen;
            // Either a started activity or finishing ends the wait. next then falls back to the
            // same screen when nothing was started.
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null || current.isFinishing());
            show(next(screen));
        }
    }

    /** The screen that this one started, opened as the system would, or this one. */
    private Activity next(Activity screen) throws Exception {
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            return screen;
        }
        // The intent itself is passed on, so the new screen receives the extras the app put in it.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Lets the screen's requests answer (a second), then prints it. */
    private Activity show(Activity screen) throws Exception {
        // Runs a fixed 100 rounds, about one second, with no condition to stop on, so answers
        // slower than that are missing from the print.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        print(screen);
        return screen;
    }

    private void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        print(screen.getWindow().getDecorView());
    }

    private void print(View view) {
        // A hidden view is skipped together with all its children, because the recursion below is
        // never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over the hint, a hint prints as [hint], and a view with neither prints
            // nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
