package com.drarovik.main.chaosw.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.FileInputStream;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * The player engine behind JZVideoPlayer, on android.media.MediaPlayer (as JZ's JZMediaSystem).
 * Offline, the data source is a local file path.
 */
public class JZExoPlayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    private MediaPlayer mediaPlayer;
    private boolean isOffline;

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            if (isOffline) {
                try (FileInputStream in = new FileInputStream(currentDataSource.toString())) {
                    mediaPlayer.setDataSource(in.getFD());
                }
            } else {
                mediaPlayer.setDataSource(currentDataSource.toString());
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The play position in ms; 0 before the player is prepared.
     */
    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    /** Runs on the main thread on the player view that plays now. */
    private void post(Callback callback) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                callback.on(JZVideoPlayerManager.getCurrentJzvd());
            }
        });
    }

    private interface Callback {
        void on(JZVideoPlayer player);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        post(JZVideoPlayer::onPrepared);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        post(JZVideoPlayer::onAutoCompletion);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        post(player -> player.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        post(JZVideoPlayer::onSeekComplete);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        post(player -> player.onError(what, extra));
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        post(player -> player.onInfo(what, extra));
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        post(JZVideoPlayer::onVideoSizeChanged);
    }
}
