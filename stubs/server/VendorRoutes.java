// Stand-in server's routes for the vendor SDK: verify, live status, playback type, log stores, view report.
// Each recomputes the client's sign and refuses a wrong one or a timestamp more than 5 minutes off.
package server;

import static server.StubServer.*;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class VendorRoutes {

    static void register(StubServer s) {
        // SignedApiRequests: a channel's session, else a video's; playback info
        s.route("live/inner/v3/sdk/verify", (p, u) -> {
            String channelId = p.getOrDefault("channelId", "");
            String appId = "appId" + p.getOrDefault("appId", "").trim();
            if (channelId.isEmpty()) {
                check(p, "timestamp", salted(p, appId, "timestamp", "vid"));
            } else {
                // the secret is never sent: the app's own, "" for an app it doesn't list
                JsonObject app = find(s.data.getAsJsonArray("vendor_apps"), "appId", p.getOrDefault("appId", "").trim());
                p.put("appSecret", app == null ? "" : app.get("appSecret").getAsString());
                check(p, "timestamp", salted(p, appId, "appSecret", "channelId", "timestamp", "userId"));
                channel(s, channelId);
            }
            return null;
        });
        s.route("live/v3/channel/live-status", (p, u) -> channel(s, need(p, "channelId")));
        s.route("live/inner/v3/sdk/playback/get-type", (p, u) -> {
            check(p, "timestamp", salted(p, "", "timestamp", "vid"));
            return must(s.data.getAsJsonObject("playbacks").get(need(p, "vid")), "视频不存在");
        });
        // LogSender: one store per vendor user, signed with the app secret
        for (JsonElement a : s.data.getAsJsonArray("vendor_apps")) {
            String userId = a.getAsJsonObject().get("userId").getAsString();
            String secret = a.getAsJsonObject().get("appSecret").getAsString();
            s.route("v2/elog/" + userId + "/store", (p, u) -> {
                String log = need(p, "log");
                check(p, "ptime", md5(secret + "log=" + log + "&ltype=" + p.get("ltype") + "&ptime=" + p.get("ptime") + secret));
                return store(s, userId, log, p);
            });
        }
        // ElogSender: signed with the live app's secret, the log itself URL-encoded
        s.route("live/v3/sdk/elog/store", (p, u) -> {
            JsonObject app = must(find(s.data.getAsJsonArray("vendor_apps"), "appId", p.get("appId")), "appId 无效");
            String secret = app.get("appSecret").getAsString();
            check(p, "ptime", md5(secret + "appId" + p.get("appId") + "ltype" + p.get("ltype") + "timestamp" + p.get("ptime") + secret));
            return store(s, need(p, "sessionId"), URLDecoder.decode(need(p, "log"), StandardCharsets.UTF_8), p);
        });
        // RtasViewReporter: lower-case MD5 of the salt, pid, cid, flow and pd
        s.route("v2/view", (p, u) -> {
            check(p, "ts", EncryptUtils.encryptMD5ToString("RTAS_SIGN_SALT_PLACEHOLDER" + p.get("pid") + p.get("cid") + p.get("flow") + p.get("pd")));
            s.data.getAsJsonArray("rtas_views").add(new Gson().toJsonTree(p));
            return null;
        });
    }

    /** The MD5 of SIGN_SALT, head, each key that has a value with its value, SIGN_SALT. */
    private static String salted(Map<String, String> p, String head, String... keys) {
        StringBuilder sign = new StringBuilder("SIGN_SALT" + head);
        for (String key : keys) {
            sign.append(p.getOrDefault(key, "").isEmpty() ? "" : key + p.get(key));
        }
        return md5(sign + "SIGN_SALT");
    }

    private static JsonElement channel(StubServer s, String channelId) {
        return must(s.data.getAsJsonObject("channels").get(channelId), "频道不存在");
    }

    /** Refuses a wrong sign or a timestamp (ms, under tsKey) more than 5 minutes off. */
    private static void check(Map<String, String> p, String tsKey, String expected) {
        String ts = p.getOrDefault(tsKey, "");
        if (!expected.equals(p.get("sign"))) {
            throw new Fail("签名错误");
        }
        if (!ts.matches("\\d+") || Math.abs(System.currentTimeMillis() - Long.parseLong(ts)) > 5 * 60 * 1000) {
            throw new Fail("请求已过期");
        }
    }

    private static Object store(StubServer s, String from, String log, Map<String, String> p) {
        JsonObject row = new JsonObject();
        row.addProperty("from", from);
        row.addProperty("log", log);
        row.addProperty("ltype", p.get("ltype"));
        s.data.getAsJsonArray("vendor_logs").add(row);
        return null;
    }

    /** Upper-case hex. */
    private static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toUpperCase();
    }
}
