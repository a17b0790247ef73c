/*
 * Sends a plain-text share of a Share's title, content and URL to one chosen app. The four public
 * methods differ only in the target package, the activity class and the app label used in the
 * not-installed toast. The two methods for the com.tencent.mm package name a specific screen,
 * while the others let that app choose.
 */
package com.drarovik.main.chaosw.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.drarovik.main.chaosw.mvp.model.Share;

/**
 * 分享到 QQ、QQ 空间、微信、朋友圈
 */
public class ShareUtils {

    public static void ShareQQ(Share share, Activity activity) {
        send(share, activity, "com.tencent.mobileqq", null, "QQ");
    }

    public static void ShareQQspace(Share share, Activity activity) {
        send(share, activity, "com.qzone", null, "QQ空间");
    }

    public static void ShareWechat(Share share, Activity activity) {
        send(share, activity, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    public static void ShareMoments(Share share, Activity activity) {
        send(share, activity, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信");
    }

    private static void send(Share share, Activity activity, String pkg, String cls, String app) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, share.title);
        // Title, content and URL are joined on separate lines: title A, content B and url C give
        // "A\nB\nC".
        intent.putExtra(Intent.EXTRA_TEXT, share.title + "\n" + share.content + "\n" + share.url);
        // setPackage restricts the intent to that one app, so no chooser appears; setClassName
        // then picks a single activity within it.
        intent.setPackage(pkg);
        if (cls != null) {
            intent.setClassName(pkg, cls);
        }
        // If the app or the named activity is absent, startActivity throws
        // ActivityNotFoundException, and the user gets a toast naming the app instead of a crash.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppToast.showToast("未安装" + app);
        }
    }
}
