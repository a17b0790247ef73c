/*
 * A Handler that keeps its Context only through a WeakReference, so the Context can still be
 * garbage collected while the handler lives.
 */
package com.easefun.polyv.businesssdk.request;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ContextHandler extends Handler {
    private WeakReference<Context> contextRef;

    public ContextHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

}
