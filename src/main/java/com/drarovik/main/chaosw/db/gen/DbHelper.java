/*
 * Keeps one shared greenDAO session on the database "chaosw.db". The session is opened on first
 * use and reused after that. The getter is synchronized so that concurrent callers get the same
 * session.
 */
package com.drarovik.main.chaosw.db.gen;

import android.content.Context;

import com.drarovik.main.chaosw.MyApplication;
import com.drarovik.main.chaosw.db.entity.DaoMaster;
import com.drarovik.main.chaosw.db.entity.DaoSession;

/** Holds the greenDAO session on the app database "chaosw.db". */
public class DbHelper {

    private static final DbHelper INSTANCE = new DbHelper();
    private Context context;
    private DaoSession session;

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    // reopened when the application context changes
    public synchronized DaoSession getDaoSession() {
        Context now = MyApplication.getContext();
        // The context is compared by reference, so a different application context opens a new
        // helper and a new session.
        if (session == null || context != now) {
            context = now;
            // DevOpenHelper is greenDAO's development helper: on a schema version change it drops
            // and recreates every table, which loses the stored rows.
            session = new DaoMaster(new DaoMaster.DevOpenHelper(now, "chaosw.db").getWritableDb()).newSession();
        }
        return session;
    }
}
