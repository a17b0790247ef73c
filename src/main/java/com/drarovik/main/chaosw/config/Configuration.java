package com.drarovik.main.chaosw.config;

import com.drarovik.main.chaosw.MyApplication;
import com.drarovik.main.chaosw.R;

public class Configuration {

    /**
     * 日志开关, read from ISOPENLOGKEY at start
     */
    public static boolean LOGCAT = false;

    /**
     * 离线试卷缓存目录
     */
    public static String PATH_OFFLINE;

    /**
     * The API base URL: the api.base.url system property, else the api_base_url string.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", MyApplication.getContext().getString(R.string.api_base_url));
    }
}
