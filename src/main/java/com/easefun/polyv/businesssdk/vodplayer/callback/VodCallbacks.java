/*
 * Declares a no-argument callback whose onUpdate is annotated to run on the main thread.
 */
package com.easefun.polyv.businesssdk.vodplayer.callback;

import android.support.annotation.MainThread;

/**
 * 回调
 */
public interface VodCallbacks {
    /**
     * 简单Callback
     */
    interface Callback {
        @MainThread
        void onUpdate();
    }

}
