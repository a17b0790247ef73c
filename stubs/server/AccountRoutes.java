package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

/**
 * Stand-in server's account routes: login checks the password and hands out a token; register,
 * password reset, profile edits and the head picture.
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
        s.route("user/register", (p, u) -> {
            String mobile = StubServer.need(p, "mobile");
            String password = StubServer.need(p, "password");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail("手机号格式不正确");
            }
            if (password.length() < 6) {
                throw new StubServer.Fail("密码至少6位");
            }
            if (byAccount(s, mobile) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            JsonObject user = s.data.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
            user.remove("token");
            user.addProperty("id", String.valueOf(1001 + s.data.getAsJsonArray("users").size()));
            user.addProperty("user_name", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("real_name", "");
            user.addProperty("email", "");
            user.addProperty("head_pic", "");
            user.addProperty("first_evaluation", true);
            s.data.getAsJsonArray("users").add(user);
            return null;
        });
        s.route("user/reset", (p, u) -> {
            JsonObject user = byAccount(s, StubServer.need(p, "mobile"));
            String password = StubServer.need(p, "password");
            if (user == null || !p.get("mobile").equals(user.get("mobile").getAsString())) {
                throw new StubServer.Fail("该手机号未注册");
            }
            if (password.length() < 6) {
                throw new StubServer.Fail("密码至少6位");
            }
            user.addProperty("password", password);
            return null;
        });
        s.userRoute("user/update", (p, u) -> {
            String field = StubServer.need(p, "field");
            String value = StubServer.need(p, "value");
            if (!field.equals("mobile") && !field.equals("real_name") && !field.equals("email")) {
                throw new StubServer.Fail("不能修改该项");
            }
            if (field.equals("mobile")) {
                JsonObject other = byAccount(s, value);
                if (!value.matches("1\\d{10}") || other != null && other != u) {
                    throw new StubServer.Fail("手机号不可用");
                }
            }
            u.addProperty(field, value);
            return null;
        });
        s.userRoute("user/head", (p, u) -> {
            byte[] image;
            try {
                image = Base64.getDecoder().decode(StubServer.need(p, "image"));
            } catch (IllegalArgumentException e) {
                throw new StubServer.Fail("图片格式不正确");
            }
            // the picture is kept by its URL only: files/ serves bytes for any name
            String url = s.getBaseUrl() + "files/head_" + u.get("id").getAsString() + "_" + image.length + ".png";
            u.addProperty("head_pic", url);
            return url;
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
