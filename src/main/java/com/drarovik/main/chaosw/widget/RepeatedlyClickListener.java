package com.drarovik.main.chaosw.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Rule: onRepeatedlyClick runs on the 5th tap of a run in which each tap came within 500 ms of the
 * previous one; a slower tap starts a new run, and the count starts again after it fires.
 */
public abstract class RepeatedlyClickListener implements View.OnClickListener {

    private static final int TIMES = 5;
    private static final long GAP_MS = 500;
    private int count;
    private long last;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        count = (count > 0 && now - last <= GAP_MS) ? count + 1 : 1;
        last = now;
        if (count == TIMES) {
            count = 0;
            onRepeatedlyClick(v);
        }
    }

    protected abstract void onRepeatedlyClick(View v);
}
