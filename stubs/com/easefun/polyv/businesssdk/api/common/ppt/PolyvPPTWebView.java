// Stand-in for the vendor's PPT web page: a WebView that hands messages to the page's functions.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class PolyvPPTWebView extends WebView {

    public interface PptJsListener {
        void callVideoDuration(CallBackFunction function);

        void onLoadFinished();
    }

    public PolyvPPTWebView(Context context) {
        super(context);
    }

    // the page calls the listener through "ppt"; the time goes back to its videoDuration
    public void setPptJsListener(PptJsListener listener) {
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callVideoDuration() {
                listener.callVideoDuration(json -> callMessage("videoDuration", json));
            }

            @JavascriptInterface
            public void onLoadFinished() {
                listener.onLoadFinished();
            }
        }, "ppt");
    }

    public void callMessage(String function, String json) {
        loadUrl("javascript:" + function + "(" + json + ")");
    }
}
