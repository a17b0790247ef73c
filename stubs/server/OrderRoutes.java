package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server's order routes: the user's orders by kind (their status) and page, newest first;
 * products, a package's subjects, and order creation. A new order is "unpaid": nothing here ever
 * marks an order paid.
 */
class OrderRoutes {

    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.userRoute("order/list", (p, u) -> {
            String kind = p.get("kind");
            int skip = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
            JsonArray all = orders(s, u), page = new JsonArray();
            for (int i = all.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
                JsonObject order = all.get(i).getAsJsonObject();
                if ((kind == null || kind.equals(order.get("status").getAsString())) && skip-- <= 0) {
                    page.add(order);
                }
            }
            return page;
        });
        s.route("product/detail", (p, u) -> product(s, StubServer.need(p, "id")));
        s.route("product/subjects", (p, u) -> product(s, StubServer.need(p, "id")).get("subjects"));
        s.userRoute("order/create", (p, u) -> {
            JsonObject pack = product(s, StubServer.need(p, "product_id"));
            String subjectId = StubServer.need(p, "subject_id");
            for (JsonElement e : pack.getAsJsonArray("subjects")) {
                JsonObject subject = e.getAsJsonObject();
                if (subjectId.equals(subject.get("id").getAsString())) {
                    JsonArray list = orders(s, u);
                    JsonObject order = new JsonObject();
                    order.addProperty("id", "o" + (list.size() + 1));
                    order.addProperty("type", pack.get("type").getAsString());
                    order.addProperty("product_id", pack.get("id").getAsString());
                    order.addProperty("subject_id", subjectId);
                    order.addProperty("name", pack.get("name").getAsString() + " · " + subject.get("name").getAsString());
                    order.addProperty("price", subject.get("price").getAsString());
                    order.addProperty("status", "unpaid");
                    order.addProperty("status_name", "待付款");
                    list.add(order);
                    return null;
                }
            }
            throw new StubServer.Fail("科目不存在");
        });
    }

    /** The user's orders, oldest first. */
    static JsonArray orders(StubServer s, JsonObject user) {
        JsonObject all = s.data.getAsJsonObject("orders");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    static JsonObject product(StubServer s, String id) throws StubServer.Fail {
        for (JsonElement e : s.data.getAsJsonArray("products")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("商品不存在");
    }
}
