/*
 * Static helpers that the Robolectric tests share. They open activities, read text and visibility
 * by view id, inspect the latest toast or alert dialog, tap views and recycler rows, and find
 * which activity a screen started. Each tap runs the main looper afterwards so that posted work
 * settles. started polls through ServerTest.waitFor, because a start can follow a network answer.
 */
package com.drarovik.main.chaosw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Screen helpers the tests share.
public class Screens {

    /**
     * setup drives the activity through create, start and resume before get returns it.
     */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The latest dialog's custom view must be an EditText. The dialog is looked up again for the
     * button, so both steps act on the most recent dialog.
     */
    public static void answer(String text) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    // rows exist once laid out
    public static RecyclerView laidOut(RecyclerView rv) {
        // The fixed exact size of 800 by 9000 gives the list bounds to bind rows into, so
        // findViewByPosition and getChildAt return views for rows inside that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 9000);
        return rv;
    }

    public static View row(RecyclerView rv, int i) {
        return laidOut(rv).getLayoutManager().findViewByPosition(i);
    }

    // the idle lets ButterKnife's debounced clicks through again
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the activity has recorded a started intent, then consumes it. Each call
     * therefore returns the next intent in order, and a second call waits for a new one.
     */
    public static Intent started(Activity a) throws InterruptedException {
        ServerTest.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    public static Class<?> next(Activity a) throws Exception {
        // Fails if the started intent has no explicit component.
        return Class.forName(started(a).getComponent().getClassName());
    }
}
