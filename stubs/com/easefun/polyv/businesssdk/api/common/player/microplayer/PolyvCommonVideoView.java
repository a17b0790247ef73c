// Stand-in for the vendor's video view (a renderer): a FrameLayout that keeps play state, the position
// (advancing while playing) and the player's volume; it draws nothing.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.player.PlayerVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvCommonVideoView extends FrameLayout {
    private boolean playing;
    private long playedMs;
    private long startedAt;
    private float volume = 1f;
    private final IMediaPlayer mediaPlayer = (left, right) -> volume = left;

    public PolyvCommonVideoView(Context context) {
        super(context);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause(boolean fromUser) {
        playedMs = getCurrentPosition();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return (int) (playedMs + (playing ? SystemClock.uptimeMillis() - startedAt : 0));
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** The sub (e.g. advert) view; this stand-in has none. */
    public PlayerVideoView getSubVideoView() {
        return null;
    }
}
