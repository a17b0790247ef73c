package com.easefun.polyv;

import static org.junit.Assert.*;

import com.drarovik.main.chaosw.ServerTest;
import com.easefun.polyv.businesssdk.api.factory.ApiFactory;
import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsBase;
import com.easefun.polyv.businesssdk.request.SignedApiRequests;
import com.easefun.polyv.businesssdk.statistics.StatisticsLogCache;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.businesssdk.vodplayer.log.LogSender;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.report.*;
import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;
import com.easefun.polyv.foundationsdk.net.*;
import com.google.gson.JsonParser;

import java.util.*;

import org.junit.Test;

public class VendorSdkTest extends ServerTest {

    final List<Object> out = new ArrayList<>();

    // successes as their data, refusals as their message
    <T> PolyvrResponseCallback<T> into() {
        return new PolyvrResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out.add(data);
            }

            @Override
            public void onFailure(PolyvResponseBean bean) {
                out.add(bean.getMsg());
            }
        };
    }

    @Test
    public void verifySessionSignIsAcceptedAndAWrongOneRefused() throws Exception {
        SignedApiRequests.requestVerifySession("u1", "s1", "a1", "100200", "", into());
        waitFor(() -> !out.isEmpty());
        assertTrue(out.get(0) instanceof PolyvResponseBean);
        String now = "" + System.currentTimeMillis();
        assertEquals("签名错误", ApiFactory.createChatApi().verifySession(100200, "a1", now, "BAD", "", "", "s1").blockingFirst().getMsg());
    }

    @Test
    public void logsGoInBatchesOf50AndAFailedBatchIsResent() {
        List<Integer> sizes = new ArrayList<>();
        IPolyvStaticELogs listener = (log, encoded, callback) -> {
            sizes.add(JsonParser.parseString(log).getAsJsonArray().size());
            if (sizes.size() > 1) {
                callback.onSuccess("");
            }
        };
        StatisticsLogCache.addListener(listener);
        for (int i = 0; i < 153; i++) {
            StatisticsLogCache.addLog(new PolyvStatisticsBase());
        }
        StatisticsLogCache.removeListener(listener);
        assertEquals(Arrays.asList(50, 100, 50), sizes);
    }

    @Test
    public void logSendersUploadSignedLogsAndAWrongSecretIsRefused() throws Exception {
        PolyvLiveSDKClient.getInstance().setAppIdSecret("vapp1", "vsecret1");
        new ElogSender("session1").sendLogs("elog & text", true, null);
        PolyvVodSDKClient.getInstance().setUserId("vuser1");
        PolyvVodSDKClient.getInstance().initConfig("vapp1", "wrong");
        new LogSender().sendLogs("play 1", true, into());
        waitFor(() -> out.size() == 1);
        PolyvVodSDKClient.getInstance().initConfig("vapp1", "vsecret1");
        new LogSender().sendLogs("play 2", true, into());
        waitFor(() -> out.size() == 2 && server.data.getAsJsonArray("vendor_logs").size() == 2);
        assertEquals("签名错误", out.get(0));
        String logs = server.data.get("vendor_logs").toString();
        assertTrue(logs, logs.contains("{\"from\":\"vuser1\",\"log\":\"play 2\"}"));
        assertTrue(logs, logs.contains("{\"from\":\"session1\",\"log\":\"elog & text\"}"));
    }

    @Test
    public void viewReportReachesTheServer() throws Exception {
        RtasViewReporter.reportView("pid1", "u1", "100200", 10, 1, 2, "s1", "a", "b", "c", "d", "e");
        waitFor(() -> server.data.getAsJsonArray("rtas_views").size() == 1);
        assertEquals("100200", server.data.getAsJsonArray("rtas_views").get(0).getAsJsonObject().get("cid").getAsString());
    }
}
