/*
 * Adds one optional Runnable to JZ's standard player that runs after its end-of-video handling.
 * Setting it again replaces it, and null turns it off.
 */
package com.drarovik.main.chaosw.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/** JZ's standard player that tells a listener when a video has played to its end. */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    private Runnable playToCompleteListening;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayToCompleteListening(Runnable playToCompleteListening) {
        this.playToCompleteListening = playToCompleteListening;
    }

    @Override
    public void onAutoCompletion() {
        // The superclass finishes its own completion handling before the listener runs.
        super.onAutoCompletion();
        if (playToCompleteListening != null) {
            playToCompleteListening.run();
        }
    }
}
