// Stand-in for the vendor's PPT view: the PPT page and a loading view.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PptView extends FrameLayout {
    private final PolyvPPTWebView webView;
    private final ProgressBar loadingView;

    public PptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new PolyvPPTWebView(context);
        loadingView = new ProgressBar(context);
        addView(webView);
        addView(loadingView);
    }

    public void setPptJsListener(PolyvPPTWebView.PptJsListener listener) {
        webView.setPptJsListener(listener);
    }

    public void setLoadingViewVisible(int visibility) {
        loadingView.setVisibility(visibility);
    }

    public void setVideoSign(String json) {
        webView.callMessage("setVideoSign", json);
    }

    public void notifyPlay(String json) {
        webView.callMessage("videoStart", json);
    }

    public void notifyPause(String json) {
        webView.callMessage("videoPause", json);
    }

    public void notifyProgress(String json) {
        webView.callMessage("videoProgress", json);
    }
}
