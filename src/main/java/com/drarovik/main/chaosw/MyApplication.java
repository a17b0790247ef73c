/*
 * Keeps the application context in a static field. At startup it sets two process-wide values in
 * Configuration: the offline folder under the app's private files directory, and the logging flag
 * read from shared preferences.
 */
package com.drarovik.main.chaosw;

import android.app.Application;
import android.content.Context;

import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Configuration.PATH_OFFLINE = getFilesDir() + "/offline";
        Configuration.LOGCAT = SharedPrefUtil.getInstance().getBool("ISOPENLOGKEY", false);
    }

    /**
     * Returns null until onCreate has run; DbHelper and Configuration.getBaseUrl read the context
     * through here.
     */
    public static Context getContext() {
        return context;
    }
}
