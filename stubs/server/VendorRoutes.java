package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Stand-in server's routes for the vendor SDK: channel verify, live status, playback type, the two elog
 * stores and the view report. Each recomputes the client's sign from the request (same salt, same order)
 * and refuses a wrong sign or a timestamp more than 5 minutes off. Data: channels, vendor_apps, playbacks;
 * uploads are kept in vendor_logs and rtas_views.
 */
class VendorRoutes {
    private static final long MAX_AGE_MS = 5 * 60 * 1000;

    static void register(StubServer s) {
        // SignedApiRequests.requestVerifySession
        s.route("live/inner/v3/sdk/verify", (p, u) -> {
            String channelId = p.getOrDefault("channelId", "");
            String secret = p.getOrDefault("appSecret", "");
            String userId = p.getOrDefault("userId", "");
            String vid = p.getOrDefault("vid", "");
            String ts = p.getOrDefault("timestamp", "");
            StringBuilder sign = new StringBuilder("SIGN_SALT").append("appId").append(p.getOrDefault("appId", "").trim());
            if (!channelId.isEmpty()) {
                if (!secret.isEmpty()) {
                    sign.append("appSecret").append(secret);
                }
                sign.append("channelId").append(channelId).append("timestamp").append(ts);
                if (!userId.isEmpty()) {
                    sign.append("userId").append(userId);
                }
                sign.append("SIGN_SALT");
            } else if (!vid.isEmpty()) {
                sign.append("timestamp").append(ts).append("vid").append(vid).append("SIGN_SALT");
            }
            check(p, ts, md5(sign.toString()).toUpperCase());
            if (!channelId.isEmpty() && !s.data.getAsJsonObject("channels").has(channelId)) {
                throw new StubServer.Fail("频道不存在");
            }
            return null;
        });
        // cloudclass LiveApi.getLiveStatus: "live,alone"-style data
        s.route("live/v3/channel/live-status", (p, u) -> {
            JsonElement status = s.data.getAsJsonObject("channels").get(StubServer.need(p, "channelId"));
            if (status == null) {
                throw new StubServer.Fail("频道不存在");
            }
            return status;
        });
        // SignedApiRequests.requestPlayBackInfo
        s.route("live/inner/v3/sdk/playback/get-type", (p, u) -> {
            String vid = StubServer.need(p, "vid");
            String ts = p.getOrDefault("timestamp", "");
            check(p, ts, md5("SIGN_SALTtimestamp" + ts + "vid" + vid + "SIGN_SALT").toUpperCase());
            JsonElement playback = s.data.getAsJsonObject("playbacks").get(vid);
            if (playback == null) {
                throw new StubServer.Fail("视频不存在");
            }
            return playback;
        });
        // LogSender: one store per vendor user, signed by PolyvVodSDKClient.getSign1 with the app secret
        for (JsonElement a : s.data.getAsJsonArray("vendor_apps")) {
            JsonObject app = a.getAsJsonObject();
            String userId = app.get("userId").getAsString();
            String secret = app.get("appSecret").getAsString();
            s.route("v2/elog/" + userId + "/store", (p, u) -> {
                String ptime = p.getOrDefault("ptime", "");
                String log = StubServer.need(p, "log");
                check(p, ptime, md5(secret + "log=" + log + "&ltype=" + p.get("ltype") + "&ptime=" + ptime + secret).toUpperCase());
                return store(s, "vendor_logs", userId, log);
            });
        }
        // ElogSender: signed with the live app's secret, the log itself URL-encoded
        s.route("live/v3/sdk/elog/store", (p, u) -> {
            String appId = p.getOrDefault("appId", "");
            String ptime = p.getOrDefault("ptime", "");
            String secret = null;
            for (JsonElement a : s.data.getAsJsonArray("vendor_apps")) {
                if (a.getAsJsonObject().get("appId").getAsString().equals(appId)) {
                    secret = a.getAsJsonObject().get("appSecret").getAsString();
                }
            }
            if (secret == null) {
                throw new StubServer.Fail("appId 无效");
            }
            check(p, ptime, md5(secret + "appId" + appId + "ltype" + p.get("ltype") + "timestamp" + ptime + secret).toUpperCase());
            return store(s, "vendor_logs", StubServer.need(p, "sessionId"), decode(StubServer.need(p, "log")));
        });
        // RtasViewReporter: lower-case MD5 of the salt, pid, cid, flow and pd
        s.route("v2/view", (p, u) -> {
            String ts = p.getOrDefault("ts", "");
            check(p, ts, md5("RTAS_SIGN_SALT_PLACEHOLDER" + p.get("pid") + p.get("cid") + p.get("flow") + p.get("pd")));
            s.data.getAsJsonArray("rtas_views").add(new Gson().toJsonTree(p));
            return null;
        });
    }

    /** Refuses a sign other than the recomputed one, or a timestamp (ms) more than 5 minutes off. */
    private static void check(Map<String, String> p, String ts, String expected) throws StubServer.Fail {
        if (!expected.equals(p.get("sign"))) {
            throw new StubServer.Fail("签名错误");
        }
        try {
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(ts)) > MAX_AGE_MS) {
                throw new StubServer.Fail("请求已过期");
            }
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("时间戳错误");
        }
    }

    private static Object store(StubServer s, String key, String from, String log) {
        JsonObject row = new JsonObject();
        row.addProperty("from", from);
        row.addProperty("log", log);
        s.data.getAsJsonArray(key).add(row);
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
