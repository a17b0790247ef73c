// Stand-in server's account routes (login checks the password, hands out a token; register, reset, profile,
// head picture) and the Mine tab's: version, coupons, feedback, texts, orders, products. Orders stay unpaid.
package server;

import static server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;

class AccountRoutes {

    static void register(StubServer s) {
        JsonArray users = s.data.getAsJsonArray("users");
        s.route("user/login", (p, u) -> {
            JsonObject user = byAccount(users, need(p, "account"));
            if (user == null || !user.get("password").getAsString().equals(need(p, "password"))) {
                throw new Fail("账号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString());
            JsonObject copy = user.deepCopy();
            copy.remove("password");
            return copy;
        });
        s.route("user/register", (p, u) -> {
            String mobile = freeMobile(users, need(p, "mobile"), null);
            // a new user of the first user's agency
            JsonObject user = users.get(0).getAsJsonObject().deepCopy();
            user.remove("token");
            for (String key : new String[]{"real_name", "email", "head_pic"}) {
                user.addProperty(key, "");
            }
            user.addProperty("id", String.valueOf(1001 + users.size()));
            user.addProperty("user_name", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("password", password(p));
            user.addProperty("first_evaluation", true);
            users.add(user);
            return null;
        });
        s.route("user/reset", (p, u) -> {
            JsonObject user = must(find(users, "mobile", need(p, "mobile")), "该手机号未注册");
            user.addProperty("password", password(p));
            return null;
        });
        s.userRoute("user/update", (p, u) -> {
            String field = need(p, "field");
            String value = need(p, "value");
            if (!field.matches("mobile|real_name|email")) {
                throw new Fail("不能修改该项");
            }
            u.addProperty(field, field.equals("mobile") ? freeMobile(users, value, u) : value);
            return null;
        });
        s.userRoute("user/head", (p, u) -> {
            byte[] image = Base64.getDecoder().decode(need(p, "image"));
            String name = "files/head_" + u.get("id").getAsString() + "_" + image.length + ".png";
            s.files.put(name, image);
            u.addProperty("head_pic", s.getBaseUrl() + name);
            return u.get("head_pic");
        });
        s.route("app/version", (p, u) -> s.data.get("app_version"));
        s.userRoute("mine/coupons", (p, u) -> s.mine("coupons", u));
        s.userRoute("mine/feedback", (p, u) -> {
            JsonObject feedback = new JsonObject();
            feedback.add("user_id", u.get("id"));
            feedback.addProperty("content", need(p, "content"));
            s.data.getAsJsonArray("feedback").add(feedback);
            return null;
        });
        s.route("mine/text", (p, u) -> must(s.data.getAsJsonObject("mine_texts").get(need(p, "type")), "没有该内容"));
        s.userRoute("order/list", (p, u) -> page(s.mine("orders", u), "status", p.get("kind"), p));
        s.route("product/detail", (p, u) -> product(s, need(p, "id")));
        s.route("product/subjects", (p, u) -> product(s, need(p, "id")).get("subjects"));
        s.userRoute("order/create", (p, u) -> {
            JsonObject pack = product(s, need(p, "product_id"));
            JsonObject subject = must(find(pack.getAsJsonArray("subjects"), "id", need(p, "subject_id")), "科目不存在");
            JsonObject order = new JsonObject();
            order.add("type", pack.get("type"));
            order.add("product_id", pack.get("id"));
            order.addProperty("name", pack.get("name").getAsString() + " · " + subject.get("name").getAsString());
            order.add("price", subject.get("price"));
            order.addProperty("status", "unpaid");
            order.addProperty("status_name", "待付款");
            s.mine("orders", u).add(order);
            return null;
        });
    }

    static JsonObject byAccount(JsonArray users, String account) {
        JsonObject user = find(users, "mobile", account);
        return user != null ? user : find(users, "user_name", account);
    }

    /** A well-formed mobile number that no user but self has. */
    static String freeMobile(JsonArray users, String mobile, JsonObject self) {
        JsonObject other = byAccount(users, mobile);
        if (!mobile.matches("1\\d{10}") || other != null && other != self) {
            throw new Fail("手机号不可用");
        }
        return mobile;
    }

    static String password(Map<String, String> p) {
        String password = need(p, "password");
        if (password.length() < 6) {
            throw new Fail("密码至少6位");
        }
        return password;
    }

    static JsonObject product(StubServer s, String id) {
        return must(find(s.data.getAsJsonArray("products"), "id", id), "商品不存在");
    }
}
