/*
 * Callbacks a player view receives for bitrate, long buffering, sub-view closing, preparation with
 * a video object of type T, and teardown.
 */
package com.easefun.polyv.businesssdk.api.common.listener;

import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;

public interface PlayerViewListener<T> extends PlayerBaseListener{
    void updateControllerWithCloseSubView();
    void setViewBitRate(String  text , int rate);
    void initialBitrate(PolyvBitrateVO bitrate);
    void onLongBuffering(String bufferingStatus);
    void onPrepared(T videoVO);
    void destroy();

}
