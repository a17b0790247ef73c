// Stand-in for the vendor's PPT view (a renderer): a FrameLayout holding the PPT page and a loading view;
// the play/pause/progress/sign messages go to the page.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PptView extends FrameLayout {
    private PolyvPPTWebView webView;
    private ProgressBar loadingView;

    public PptView(Context context) {
        this(context, null);
    }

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
