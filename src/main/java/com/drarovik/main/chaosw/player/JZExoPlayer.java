/*
 * Extends JZ's MediaPlayer engine. release nulls mediaPlayer and isPlaying checks it first, so
 * asking after release answers false without reaching the engine.
 */
package com.drarovik.main.chaosw.player;

import cn.jzvd.JZMediaSystem;

/** The player engine behind JZVideoPlayer: JZ's MediaPlayer engine. */
public class JZExoPlayer extends JZMediaSystem {

    // MediaPlayer opens a local file path as it opens a URL: offline needs nothing more.
    public void setIsOffline(boolean isOffline) {
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && super.isPlaying();
    }

    @Override
    public void release() {
        super.release();
        mediaPlayer = null;
    }
}
