package com.easefun.polyv.businesssdk.statistics;

import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsBase;
import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 日志缓存
 */
public class StatisticsLogCache {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private static List<PolyvStatisticsBase> pendingLogs = new ArrayList<>(50);
    private static List<PolyvStatisticsBase> sendingLogs = new ArrayList<>(50);
    /**
     * This queue's iterator is weakly consistent, so listeners can be added or removed while
     * flushLogs is looping over them.
     */
    private static LinkedBlockingQueue<IPolyvStaticELogs> logListeners = new LinkedBlockingQueue<>();
    // </editor-fold>

    public static void addListener(IPolyvStaticELogs listener) {
        // The contains check registers each listener at most once.
        if (listener != null && !logListeners.contains(listener)) {
            logListeners.add(listener);
        }
    }

    public static void removeListener(IPolyvStaticELogs listener) {
        logListeners.remove(listener);
    }



    /**
     * Each log joins the pending batch until 50 are pending; the next call sends that batch
     * and starts the next one with its own log.
     */
    public synchronized static void addLog(PolyvStatisticsBase log) {
        if (log != null) {
            // A batch still in sendingLogs has not been confirmed, so it is merged into this one
            // and sent again.
            if (pendingLogs.size() >= 50) {
                // 未发送成功的上一批日志并入本批一起发送
                if (sendingLogs.size() > 0) {
                    pendingLogs.addAll(sendingLogs);
                    sendingLogs.clear();
                }
                sendingLogs.addAll(pendingLogs);
                pendingLogs.clear();
                final List<PolyvStatisticsBase> batch = new ArrayList<>(sendingLogs);
                flushLogs(new PolyvrResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Only success takes this batch out. On failure it stays and is resent
                        // with the next batch of 50; a newer batch sent since stays too.
                        synchronized (StatisticsLogCache.class) {
                            sendingLogs.removeAll(batch);
                        }
                    }
                });
            }
            pendingLogs.add(log);
        }
    }

    private static void flushLogs(PolyvrResponseCallback<String> callback) {
        // The batch is serialized once, and every listener gets the same JSON. With no listeners
        // nothing is sent, and the batch waits to be merged.
        String logJson = PolyvGsonUtil.toJson(sendingLogs);
        for (IPolyvStaticELogs l : logListeners) {
            l.sendLogs(logJson, true, callback);
        }
    }
}
