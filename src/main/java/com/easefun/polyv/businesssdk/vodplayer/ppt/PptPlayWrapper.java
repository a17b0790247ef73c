/*
 * Keeps a web-based PPT view in step with a video view that is fixed at construction. After
 * bindPptView, the PPT's JavaScript bridge can ask for the video position, and the loading view is
 * hidden when loading ends; play, pause and progress calls push the current position as
 * {"time":...} JSON, and sendVideoSign passes a signed video identity. Each PPT call is skipped
 * while no view is bound.
 */
package com.easefun.polyv.businesssdk.vodplayer.ppt;

import android.view.View;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView;
import com.easefun.polyv.businesssdk.api.common.ppt.PptView;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import io.reactivex.disposables.Disposable;

/**
 * 包装ppt和video
 */
public class PptPlayWrapper {
    private PolyvCommonVideoView videoView;
    private PptView pptView;
    private boolean paused;
    private float playbackRate = 1f;
    private Disposable timerDisposable;

    public PptPlayWrapper(PolyvCommonVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Replaces any earlier PPT view; passing null detaches it, so later notify and sign calls do
     * nothing, and only a non-null view gets the JS listener.
     */
    public void bindPptView(PptView pptView) {
        this.pptView = pptView;
        if (pptView != null) {
            pptView.setPptJsListener(new PolyvPPTWebView.PptJsListener() {
                @Override
                public void callVideoDuration(CallBackFunction function) {
                    PolyvCommonLog.d("PolyvVodPPTPlayWrapper", "callVideoDuration:");
                    if (PptPlayWrapper.this.videoView != null) {
                        // Answers the bridge with the position as JSON, for example 5000 gives
                        // {"time":5000}; if the video view is null, the callback is never invoked.
                        String s = "{\"time\":" + PptPlayWrapper.this.videoView.getCurrentPosition() + "}";
                        PolyvCommonLog.d("PolyvVodPPTPlayWrapper", "time:" + s);
                        function.onCallBack(s);
                    }
                }

                @Override
                public void onLoadFinished() {
                    pptView.setLoadingViewVisible(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * 设置sign
     */
    public void sendVideoSign(String title, String vid) {
        // The sign is the uppercase MD5 hex of the secret, then appId, timestamp and vid each
        // prefixed by its key name, then the secret again; the JSON that is sent carries vid,
        // appId, timestamp and sign but not the secret.
        if (pptView != null) {
            long timestamp = System.currentTimeMillis();
            String appId = PolyvVodSDKClient.getInstance().getAppId();
            String appSecret = PolyvVodSDKClient.getInstance().getAppSecret();
            StringBuilder sb = new StringBuilder();
            sb.append(appSecret)
                    .append("appId").append(appId)
                    .append("timestamp").append(timestamp)
                    .append("vid").append(vid)
                    .append(appSecret);
            String sign = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(sb.toString()).toUpperCase();
            String json = "{ \"vid\":\"" + vid + "\","
                    + "\"appId\":\"" + appId + "\","
                    + "\"timestamp\":" + timestamp + ","
                    + "\"sign\":\"" + sign + "\"}";
            pptView.setVideoSign(json);
        }
    }

    public void notifyPlay() {
        paused = false;
        if (pptView != null) {
            pptView.notifyPlay(buildTimeJson(videoView.getCurrentPosition()));
        }
    }

    public void notifyPause() {
        if (pptView != null) {
            pptView.notifyPause(buildTimeJson(videoView.getCurrentPosition()));
        }
    }

    public synchronized void notifyProgress(int progress) {
        if (pptView != null) {
            pptView.notifyProgress(buildTimeJson(videoView.getCurrentPosition()));
        }
    }

    /**
     * Disposes the timer subscription if one is held and then nulls it, so repeated calls are
     * harmless.
     */
    public void release() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private String buildTimeJson(long time) {
        return "{\"time\":" + time + "}";
    }
}
