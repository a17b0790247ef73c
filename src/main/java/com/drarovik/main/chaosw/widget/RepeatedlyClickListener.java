/*
 * A tap within 500 ms of the previous one extends the run; a slower tap restarts it at 1. On the
 * fifth tap the count resets to 0, so a sixth quick tap starts over. Taps at 0, 300, 700, 1100 and
 * 1500 ms fire on the last one.
 */
package com.drarovik.main.chaosw.widget;

import android.os.SystemClock;
import android.view.View;

/** onRepeatedlyClick runs on the 5th of taps each within 500 ms of the last. */
public abstract class RepeatedlyClickListener implements View.OnClickListener {

    private int count;
    private long last;

    @Override
    public void onClick(View v) {
        // uptimeMillis does not follow wall-clock changes, so those cannot distort the gap check.
        long now = SystemClock.uptimeMillis();
        count = now - last <= 500 ? count + 1 : 1;
        last = now;
        if (count == 5) {
            count = 0;
            onRepeatedlyClick(v);
        }
    }

    protected abstract void onRepeatedlyClick(View v);
}
