/*
 * Callbacks a presenter makes on its screen: context, the loading dialog, messages, list refresh
 * and a generic success result.
 */
package com.drarovik.main.chaosw.base;

import android.app.Activity;
import android.content.Context;

public interface BaseView {

    Activity getActivity();

    Context getContext();

    void showLoading(boolean cancelable);

    void hideLoading();

    void Toast(String msg);

    void refreshAdapter();

    void successful(Object o);
}
