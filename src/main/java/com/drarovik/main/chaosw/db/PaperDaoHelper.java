/*
 * Keeps a per-user list of offline PaperBean objects as one serialized entry in an ACache rooted
 * at Configuration.PATH_OFFLINE. Every change reads the whole list with query, edits it in memory
 * and writes the full list back with updateAll. getInstance must run before the instance methods,
 * because it is what sets the shared static key for whoever is logged in at that moment.
 */
package com.drarovik.main.chaosw.db;

import com.drarovik.main.chaosw.cache.ACache;
import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.util.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperDaoHelper {

    /**
     * 当前用户的离线试卷缓存key
     */
    private static String USER_KEY;
    private static volatile PaperDaoHelper singleton;

    public static PaperDaoHelper getInstance() {
        if (singleton == null) {
            synchronized (PaperDaoHelper.class) {
                if (singleton == null) {
                    singleton = new PaperDaoHelper();
                }
            }
        }
        // The key is recomputed on every call, not only when the instance is created, so a user
        // switch takes effect. With no stored user the id part is empty, and the key is just
        // "offline".
        USER_KEY = UserDaoHelper.getUserId() + "offline";
        return singleton;
    }

    public List<PaperBean> query() {
        ArrayList<PaperBean> cacheAsObject = (ArrayList<PaperBean>) ACache.get(new File(Configuration.PATH_OFFLINE))
                .getAsObject(USER_KEY);
        // A missing entry yields a new empty list, so callers can add or remove items without a
        // null check.
        return cacheAsObject == null ? new ArrayList<>() : cacheAsObject;
    }

    public boolean updateAll(List<PaperBean> users) {
        try {
            ACache.get(new File(Configuration.PATH_OFFLINE)).put(USER_KEY, (Serializable) users);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public void del(PaperBean targetBean) {
        List<PaperBean> query = query();
        query.remove(targetBean);
        updateAll(query);
    }

    public boolean has(PaperBean paper) {
        List<PaperBean> query = query();
        return query.contains(paper);
    }

    public void del(List<PaperBean> list) {
        List<PaperBean> query = query();
        query.removeAll(list);
        updateAll(query);

    }

    public boolean add(PaperBean paper) {
        return add(paper, true);
    }

    /**
     * With isNeedHas false, the paper is appended even if an equal one is already stored, so the
     * list can hold duplicates.
     */
    public boolean add(PaperBean paper, boolean isNeedHas) {
        if (isNeedHas) {
            if (has(paper)) {
                return false;
            } else {
                List<PaperBean> query = query();
                query.add(paper);
                return updateAll(query);
            }
        }else{
            List<PaperBean> query = query();
            query.add(paper);
            return updateAll(query);
        }
    }

    public void delAll() {
        try {
            FileUtil.deleteFileOrDirectory(new File(Configuration.PATH_OFFLINE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
