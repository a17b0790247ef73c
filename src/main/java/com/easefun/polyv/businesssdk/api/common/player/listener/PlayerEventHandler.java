/*
 * Player event callbacks. onInfo, onVideoViewAttached and onErrorEvent return a boolean, which
 * lets an implementation hand a result back to the code that fires the event.
 */
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.businesssdk.api.common.player.PlayerVideoView;

public interface PlayerEventHandler {

    void onIndexChanged(int index);

    void onLayoutChanged(int left , int top ,int right , int bottom );

    boolean onInfo(int what, int extra);

    boolean onVideoViewAttached(PlayerVideoView videoView);

    void onStop();

    boolean onErrorEvent(int what, int extra);

    void onPrepare();

    void onRelease();
}
