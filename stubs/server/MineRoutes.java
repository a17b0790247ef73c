package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in server's routes for the Mine tab: the newest app version, the user's coupons, feedback
 * and the texts of the info rows.
 */
class MineRoutes {

    static void register(StubServer s) {
        s.route("app/version", (p, u) -> s.data.get("app_version").getAsString());
        s.userRoute("mine/coupons", (p, u) -> {
            JsonObject coupons = s.data.getAsJsonObject("coupons");
            String id = u.get("id").getAsString();
            return coupons.has(id) ? coupons.get(id) : new JsonArray();
        });
        s.userRoute("mine/feedback", (p, u) -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", u.get("id").getAsString());
            feedback.addProperty("content", StubServer.need(p, "content"));
            s.data.getAsJsonArray("feedback").add(feedback);
            return null;
        });
        s.route("mine/text", (p, u) -> {
            JsonObject texts = s.data.getAsJsonObject("mine_texts");
            String type = StubServer.need(p, "type");
            if (!texts.has(type)) {
                throw new StubServer.Fail("没有该内容");
            }
            return texts.get(type);
        });
    }
}
