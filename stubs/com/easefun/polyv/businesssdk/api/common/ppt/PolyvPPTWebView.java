// Stand-in for the vendor's PPT web page (a renderer): a WebView that hands messages to the page's
// functions and holds the listener for the page's calls (PptJsListener).
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class PolyvPPTWebView extends WebView {
    private PptJsListener pptJsListener;

    public interface PptJsListener {
        void callVideoDuration(CallBackFunction function);

        void onLoadFinished();
    }

    public PolyvPPTWebView(Context context) {
        super(context);
    }

    public void setPptJsListener(PptJsListener listener) {
        this.pptJsListener = listener;
    }

    public void callMessage(String function, String json) {
        loadUrl("javascript:" + function + "(" + json + ")");
    }
}
