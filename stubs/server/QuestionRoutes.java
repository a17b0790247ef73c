package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in server's question routes: papers by mode (favourites 5, wrong records 4, topic records 6,
 * else the exam's papers of that mode; evaluations 7-9 also by subject) in pages of 10; the user's
 * records, exams with their subjects and paper kinds, evaluation history.
 */
class QuestionRoutes {

    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.userRoute("topic/list", (p, u) -> {
            int mode = Integer.parseInt(StubServer.need(p, "mode"));
            int page = Integer.parseInt(StubServer.need(p, "page"));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("papers")) {
                if (wanted(s, e.getAsJsonObject(), mode, p, u)) {
                    all.add(e);
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
                rows.add(all.get(i));
            }
            return rows;
        });
        s.userRoute("topic/wrong_records", (p, u) -> mine(s, "wrong_records", u));
        s.userRoute("topic/records", (p, u) -> mine(s, "topic_records", u));
        s.userRoute("evaluation/history", (p, u) -> mine(s, "evaluations", u));
        s.userRoute("exam/list", (p, u) -> s.data.getAsJsonArray("exams"));
        s.userRoute("exam/subjects", (p, u) -> exam(s, StubServer.need(p, "exam_id")).get("subjects"));
        s.userRoute("exam/paper_kinds", (p, u) -> exam(s, StubServer.need(p, "exam_id")).get("kinds"));
    }

    private static boolean wanted(StubServer s, JsonObject paper, int mode, Map<String, String> p, JsonObject u) {
        JsonElement id = paper.get("paper_id");
        if (mode == 5) {
            return mine(s, "favourites", u).contains(id);
        }
        if (mode == 4 || mode == 6) {
            for (JsonElement r : mine(s, mode == 4 ? "wrong_records" : "topic_records", u)) {
                JsonObject record = r.getAsJsonObject();
                if (record.get("type").getAsString().equals(p.get("type"))
                        && record.getAsJsonArray("paper_ids").contains(id)) {
                    return true;
                }
            }
            return false;
        }
        String exam = p.get("exam_id");
        String subject = p.get("subject_id");
        return paper.get("mode").getAsInt() == mode
                && (exam == null || exam.isEmpty() || exam.equals(paper.get("exam_id").getAsString()))
                && (mode < 7 || subject == null || subject.isEmpty() || subject.equals(paper.get("subject_Id").getAsString()));
    }

    /** data[key][user id], or an empty list. */
    private static JsonArray mine(StubServer s, String key, JsonObject u) {
        JsonElement rows = s.data.getAsJsonObject(key).get(u.get("id").getAsString());
        return rows == null ? new JsonArray() : rows.getAsJsonArray();
    }

    private static JsonObject exam(StubServer s, String id) throws StubServer.Fail {
        for (JsonElement e : s.data.getAsJsonArray("exams")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("考试不存在");
    }
}
