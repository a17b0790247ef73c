/*
 * Base for screens that play video. It installs one JZExoPlayer as the player's media engine
 * before the normal activity setup runs, and can switch the window to full-screen landscape.
 * Subclasses supply the player view. payler starts a URL at a saved position, and the back key
 * goes to the player first.
 */
package com.drarovik.main.chaosw.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import cn.jzvd.JZVideoPlayer;

import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;

/** A screen with a video player. */
public abstract class BaseJZExoPlayer<P extends BasePresenter> extends MvpActivity<P> {

    protected JZExoPlayer jzExoPlayer;

    protected abstract MyJZVideoPlayerStandard setMyJZVideoPlayerStandard();

    protected abstract boolean setIsFullScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // before super.onCreate: initView already uses it
        jzExoPlayer = new JZExoPlayer();
        JZVideoPlayer.setMediaInterface(jzExoPlayer);
        super.onCreate(savedInstanceState);
        if (setIsFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * A null or empty url releases every video instead of playing; the player view is fetched
     * before that check either way.
     */
    public void payler(String url, long positionMs, String title) {
        MyJZVideoPlayerStandard player = setMyJZVideoPlayerStandard();
        if (url == null || url.isEmpty()) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
        player.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title == null ? "" : title);
        // The player seeks to this position once playback starts; for example, 90000 resumes at
        // 1:30.
        player.seekToInAdvance = positionMs;
        player.startVideo();
    }

    public JZExoPlayer getJZExoPlayer() {
        return jzExoPlayer;
    }

    @Override
    public void onBackPressed() {
        // The screen only goes back when the player does not take the key itself, such as when
        // leaving its full-screen mode.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
