package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in server's account routes: login checks the password and hands out a token.
 */
class AccountRoutes {

    static void register(StubServer s) {
        s.route("user/login", (p, u) -> {
            JsonObject user = byAccount(s, StubServer.need(p, "account"));
            if (user == null || !user.get("password").getAsString().equals(StubServer.need(p, "password"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString());
            return withoutPassword(user);
        });
    }

    /** The user whose mobile or user name is this account, or null. */
    static JsonObject byAccount(StubServer s, String account) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (account.equals(user.get("mobile").getAsString()) || account.equals(user.get("user_name").getAsString())) {
                return user;
            }
        }
        return null;
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
