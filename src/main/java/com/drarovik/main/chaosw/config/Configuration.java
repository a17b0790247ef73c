/*
 * Process-wide settings: the logging flag and the offline path, both set in
 * MyApplication.onCreate, plus the API base URL.
 */
package com.drarovik.main.chaosw.config;

import com.drarovik.main.chaosw.MyApplication;
import com.drarovik.main.chaosw.R;

public class Configuration {

    public static boolean LOGCAT;

    public static String PATH_OFFLINE;

    public static String getBaseUrl() {
        // The system property api.base.url, when set, overrides the string resource. The fallback
        // needs the application context to exist.
        return System.getProperty("api.base.url", MyApplication.getContext().getString(R.string.api_base_url));
    }
}
