package com.drarovik.main.chaosw.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import cn.jzvd.JZVideoPlayer;

import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;

/**
 * A screen with a video player: JZVideoPlayer runs on jzExoPlayer; payler plays a url from a
 * position.
 */
public abstract class BaseJZExoPlayer<P extends BasePresenter> extends MvpActivity<P> {

    protected JZExoPlayer jzExoPlayer;

    protected abstract MyJZVideoPlayerStandard setMyJZVideoPlayerStandard();

    protected abstract boolean setIsFullScreen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Made before super.onCreate, because initView already uses it.
        jzExoPlayer = new JZExoPlayer();
        JZVideoPlayer.setMediaInterface(jzExoPlayer);
        super.onCreate(savedInstanceState);
        if (setIsFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Plays url from positionMs with the title; an empty url only stops the player.
     */
    public void payler(String url, long positionMs, String title) {
        MyJZVideoPlayerStandard player = setMyJZVideoPlayerStandard();
        if (url == null || url.isEmpty()) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
        player.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title == null ? "" : title);
        player.seekToInAdvance = positionMs;
        player.startVideo();
    }

    public JZExoPlayer getJZExoPlayer() {
        return jzExoPlayer;
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
