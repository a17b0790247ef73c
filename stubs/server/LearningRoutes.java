// Stand-in server's learning routes: records, my courses, notes, course play, question bank. Course and class
// records keep ids (names from course_play); a lesson's video is files/l<id>.mp4, a live one's (state 1, 2) none.
package server;

import static server.StubServer.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LearningRoutes {

    static void register(StubServer s) {
        s.userRoute("learning/index", (p, u) -> {
            JsonObject d = new JsonObject();
            d.add("course_record", records(s, s.mine("course_records", u)));
            d.add("question_record", s.mine("question_records", u));
            d.addProperty("logo", s.getBaseUrl() + "files/agency" + u.get("agency_id").getAsString() + ".png");
            return d;
        });
        s.userRoute("learning/my_course", (p, u) -> records(s, s.mine("course_records", u)));
        s.userRoute("learning/submit_record", (p, u) -> s.mine("learning_records", u));
        s.userRoute("learning/my_notes", (p, u) -> s.mine("notes", u));
        s.userRoute("learning/class_record", (p, u) -> records(s, s.mine("class_records", u)));
        s.userRoute("course/play", (p, u) -> {
            String classId = need(p, "");
            JsonObject course = course(s, classId);
            JsonObject record = find(s.mine("course_records", u), "class_id", classId);
            // the asked lesson, else the one the user's course record is at
            String lessonId = p.getOrDefault("lesson_id", record == null ? "" : record.get("lesson_id").getAsString());
            JsonObject cur = find(course.getAsJsonArray("lessons"), "id", lessonId);
            JsonArray years = course.getAsJsonArray("year");
            JsonObject year = pick(years, "year", p.getOrDefault("year", cur == null ? "" : cur.get("year").getAsString()));
            JsonObject teacher = pick(year.getAsJsonArray("teacher"), "id", p.getOrDefault("teacher", cur == null ? "" : cur.get("teacher_id").getAsString()));
            JsonArray catalog = new JsonArray();
            JsonObject current = null;
            for (JsonElement e : course.getAsJsonArray("lessons")) {
                JsonObject l = bean(s, u, e.getAsJsonObject());
                if (l.get("year").equals(year.get("year")) && l.get("teacher_id").equals(teacher.get("id"))) {
                    catalog.add(l);
                    if (current == null || e.equals(cur)) {
                        current = l;
                    }
                }
            }
            JsonObject out = course.deepCopy();
            out.remove("lessons");
            out.addProperty("class_id", classId);
            out.addProperty("picture", s.getBaseUrl() + course.get("picture").getAsString());
            out.add("current_year", year.get("year"));
            out.add("teacher_id", teacher.get("id"));
            out.add("catalog", catalog);
            out.add("current_lesson_id", current.get("id"));
            out.add("current_lesson_name", current.get("name"));
            out.add("current_already_time", current.get("already_time"));
            out.addProperty("video_url", url(s, current));
            return out;
        });
        s.userRoute("course/play_url", (p, u) -> Map.of("video_url", videoUrl(s, need(p, "lesson_id"))));
        s.userRoute("course/live_info", (p, u) -> bean(s, u, lesson(s, need(p, "lesson_id"))));
        s.userRoute("notes/add", (p, u) -> {
            String lessonId = need(p, "lessonId");
            String classId = classOf(s, lessonId);
            JsonObject note = new JsonObject();
            note.addProperty("lesson_id", lessonId);
            note.add("lesson_name", lesson(s, lessonId).get("name"));
            note.addProperty("class_id", classId);
            note.add("class_name", course(s, classId).get("class_name"));
            note.addProperty("pos", Integer.parseInt(p.getOrDefault("pos", "0")));
            note.addProperty("content", need(p, "content"));
            s.mine("notes", u).add(note);
            return null;
        });
        s.userRoute("course/notes", (p, u) -> page(s.mine("notes", u), "class_id", p.get("class_id"), p));
        // the lesson's position; the user's course and class records of the course move to it
        s.userRoute("course/play_record", (p, u) -> {
            String lessonId = need(p, "lesson_id");
            String classId = classOf(s, lessonId);
            int position = Integer.parseInt(need(p, "position"));
            String type = p.getOrDefault("type", "");
            JsonObject played = new JsonObject();
            played.addProperty("class_id", classId);
            played.addProperty("type", type);
            played.addProperty("position", position);
            s.mine("play_records", u, new JsonObject()).add(lessonId, played);
            JsonArray classRecords = s.mine("class_records", u);
            if (find(classRecords, "class_id", classId) == null) {
                classRecords.add(new Gson().toJsonTree(Map.of("class_id", Integer.parseInt(classId), "type", type)));
            }
            for (String key : new String[]{"course_records", "class_records"}) {
                JsonObject record = find(s.mine(key, u), "class_id", classId);
                if (record != null) {
                    record.addProperty("lesson_id", Integer.parseInt(lessonId));
                    record.addProperty("last_learn_time", position);
                }
            }
            return null;
        });
        s.userRoute("course/share", (p, u) -> course(s, need(p, "class_id")).get("share"));
        s.userRoute("course/evaluation_add", (p, u) -> {
            JsonObject e = new JsonObject();
            e.addProperty("class_id", p.getOrDefault("class_id", ""));
            e.addProperty("star1", Float.parseFloat(need(p, "star1")));
            e.addProperty("star2", Float.parseFloat(need(p, "star2")));
            e.addProperty("content", need(p, "content"));
            s.mine("lesson_evaluations", u, new JsonObject()).add(need(p, "lesson_id"), e);
            return null;
        });
        s.userRoute("course/evaluation", (p, u) ->
                must(s.mine("lesson_evaluations", u, new JsonObject()).get(need(p, "lesson_id")), "尚未评价"));
        s.userRoute("course/ask", (p, u) -> {
            JsonObject q = new JsonObject();
            q.addProperty("class_id", need(p, "class_id"));
            q.addProperty("lesson_id", p.getOrDefault("lesson_id", ""));
            q.addProperty("type", p.getOrDefault("type", "0"));
            q.addProperty("content", need(p, "content"));
            s.mine("course_questions", u).add(q);
            return null;
        });
        s.userRoute("course/questions", (p, u) -> page(s.mine("course_questions", u), "class_id", p.get("class_id"), p));
        s.userRoute("topic/list", (p, u) -> {
            int mode = Integer.parseInt(need(p, "mode"));
            List<JsonElement> papers = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("papers")) {
                if (wanted(s, e.getAsJsonObject(), mode, p, u)) {
                    papers.add(e);
                }
            }
            return page(papers, p);
        });
        s.userRoute("topic/wrong_records", (p, u) -> s.mine("wrong_records", u));
        s.userRoute("topic/records", (p, u) -> s.mine("topic_records", u));
        s.userRoute("evaluation/history", (p, u) -> s.mine("evaluations", u));
        s.userRoute("exam/list", (p, u) -> s.data.getAsJsonArray("exams"));
        s.userRoute("exam/subjects", (p, u) -> exam(s, p).get("subjects"));
        s.userRoute("exam/paper_kinds", (p, u) -> exam(s, p).get("kinds"));
    }

    static JsonArray records(StubServer s, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonObject course = course(s, r.get("class_id").getAsString());
            JsonObject lesson = lesson(s, r.get("lesson_id").getAsString());
            r.add("class_name", course.get("class_name"));
            r.addProperty("picture", s.getBaseUrl() + course.get("picture").getAsString());
            r.add("last_lesson_name", lesson.get("name"));
            r.addProperty("pay_address", url(s, lesson));
            out.add(r);
        }
        return out;
    }

    static JsonObject course(StubServer s, String classId) {
        return must(s.data.getAsJsonObject("course_play").getAsJsonObject(classId), "课程不存在");
    }

    /** The id of the course that holds the lesson. */
    static String classOf(StubServer s, String lessonId) {
        for (String classId : s.data.getAsJsonObject("course_play").keySet()) {
            if (find(course(s, classId).getAsJsonArray("lessons"), "id", lessonId) != null) {
                return classId;
            }
        }
        throw new Fail("课节不存在");
    }

    static JsonObject lesson(StubServer s, String lessonId) {
        return find(course(s, classOf(s, lessonId)).getAsJsonArray("lessons"), "id", lessonId);
    }

    static String url(StubServer s, JsonObject lesson) {
        return lesson.get("state").getAsInt() == 0 ? s.getBaseUrl() + "files/l" + lesson.get("id").getAsString() + ".mp4" : "";
    }

    static String videoUrl(StubServer s, String lessonId) {
        String url = url(s, lesson(s, lessonId));
        return must(url.isEmpty() ? null : url, "该课节没有视频");
    }

    /** The row whose key is value, else the first. */
    private static JsonObject pick(JsonArray rows, String key, String value) {
        JsonObject row = find(rows, key, value);
        return row != null ? row : rows.get(0).getAsJsonObject();
    }

    /** A catalog entry: the lesson with this user's position and evaluation. */
    private static JsonObject bean(StubServer s, JsonObject u, JsonObject lesson) {
        JsonObject b = lesson.deepCopy();
        String id = b.get("id").getAsString();
        JsonElement played = s.mine("play_records", u, new JsonObject()).get(id);
        b.addProperty("already_time", played == null ? 0 : played.getAsJsonObject().get("position").getAsInt());
        JsonElement e = s.mine("lesson_evaluations", u, new JsonObject()).get(id);
        b.addProperty("evaluation", e == null ? "" : e.getAsJsonObject().get("content").getAsString());
        return b;
    }

    /** Papers by mode: favourites 5, wrong records 4, topic records 6, else the exam's of that mode (7-9 by subject). */
    private static boolean wanted(StubServer s, JsonObject paper, int mode, Map<String, String> p, JsonObject u) {
        JsonElement id = paper.get("paper_id");
        if (mode == 5) {
            return s.mine("favourites", u).contains(id);
        }
        if (mode == 4 || mode == 6) {
            JsonObject record = find(s.mine(mode == 4 ? "wrong_records" : "topic_records", u), "type", p.get("type"));
            return record != null && record.getAsJsonArray("paper_ids").contains(id);
        }
        String subject = paper.get("subject_Id").getAsString();
        return paper.get("mode").getAsInt() == mode
                && (p.getOrDefault("exam_id", "").isEmpty() || find(exam(s, p).getAsJsonArray("subjects"), "id", subject) != null)
                && (mode < 7 || p.getOrDefault("subject_id", "").isEmpty() || subject.equals(p.get("subject_id")));
    }

    private static JsonObject exam(StubServer s, Map<String, String> p) {
        return must(find(s.data.getAsJsonArray("exams"), "id", need(p, "exam_id")), "考试不存在");
    }
}
