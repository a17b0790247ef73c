/*
 * Groups single-purpose player event listeners as nested interfaces, so a caller implements only
 * the ones it needs. Each callback carries @MainThread except onProgress, which tells Android lint
 * that these methods are expected to run on the main thread. The booleans and ints passed to them
 * come from whichever player code fires the event. The names are the only guide to their meaning.
 */
package com.easefun.polyv.businesssdk.api.common.player.listener;

import android.support.annotation.MainThread;

import com.easefun.polyv.businesssdk.api.common.player.PlayerVideoView;

public interface PlayerCallbacks {

    interface PlayStatusListener {
        @MainThread
        void onPlayStatus(boolean isPlaying, boolean fromUser);
    }

    interface BufferListener {
        @MainThread
        void onBuffering(boolean start, boolean fromUser, int extra);
    }

    interface NetworkListener {
        /**
         * Availability and Wi-Fi availability arrive as separate flags, along with an int type
         * chosen by the caller.
         */
        @MainThread
        void onNetworkChanged(boolean isAvailable, boolean isWifiAvailable, int type);
    }

    interface ErrorListener {
        @MainThread
        void onError(boolean extra, boolean isCanChange);
    }

    interface CompletionListener {
        @MainThread
        void onCompletion(boolean isCanChange, boolean isChanged);
    }

    interface PauseListener {
        @MainThread
        void onPause(boolean isCanChange, boolean isChanged);
    }

    interface ResumeListener {
        @MainThread
        void onResume(boolean isCanChange, boolean isChanged);
    }

    interface FinishListener {
        @MainThread
        void onFinish();
    }

    interface ReadyListener {
    }

    interface ExitListener {
    }

    interface DisplayListener {
        @MainThread
        void onDisplay();
    }

    interface LifecycleListener {
        @MainThread
        void onStartPlay();

        @MainThread
        void onStopPlay();
    }

    interface FullscreenListener {
        @MainThread
        void onFullscreenChanged(final boolean isFullscreen);
    }

    interface SeekListener {
    }

    interface MarkerListener {
    }

    interface ProgressListener {
        void onProgress(int progressMillis);
    }

    interface MuteListener {
        @MainThread
        void onMuteChanged(boolean isSoundOn);
    }

    interface StartListener {
        @MainThread
        void onStart();
    }



    interface RateListener {
        @MainThread
        void onRateChanged(int newRate);
    }

    interface SizeListener {
        /**
         * Passes two width/height pairs in order: first the view's, then the picture's.
         */
        @MainThread
        void onSizeChanged(int width, int height, int pictureWidth, int pictureHeight);
    }

    interface RetryListener {
        @MainThread
        void onRetry();
    }


    interface ScrollListener {
        @MainThread
        void onScroll(int hForward, int vForward);
    }

    /**
     * Declares two callbacks: one for a keyed touch value, and one that hands over the touched
     * PlayerVideoView itself.
     */
    interface TouchListener {
        @MainThread
        void onTouch(int touchKey, int value);

        @MainThread
        void onTouchView(PlayerVideoView videoView);
    }
}
