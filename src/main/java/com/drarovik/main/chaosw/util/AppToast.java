/*
 * Shows a short toast with the application context, so callers need no Activity.
 */
package com.drarovik.main.chaosw.util;

import android.widget.Toast;

import com.drarovik.main.chaosw.MyApplication;

public class AppToast {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
