// Stand-in for the vendor's video view (a renderer): keeps the play state; it has no media, so no position.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.player.PlayerVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvCommonVideoView extends FrameLayout {
    private boolean playing;

    public PolyvCommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        playing = true;
    }

    public void pause(boolean fromUser) {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public IMediaPlayer getMediaPlayer() {
        return (left, right) -> {
        };
    }

    public PlayerVideoView getSubVideoView() {
        return null;
    }
}
