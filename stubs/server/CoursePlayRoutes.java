package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server's routes for the course-play screen: the course (catalog of the chosen year and teacher,
 * the lesson to go on with), play URLs, a lesson's live info, notes, play records, share data, lesson
 * evaluations and questions. Data: course_play, course_shares; per user: notes, play_records,
 * lesson_evaluations, course_questions.
 */
class CoursePlayRoutes {

    static void register(StubServer s) {
        s.userRoute("course/play", (p, u) -> {
            String uid = u.get("id").getAsString();
            JsonObject course = get(s.data.getAsJsonObject("course_play"), StubServer.need(p, ""), "课程不存在");
            JsonObject cur = lesson(s, p.getOrDefault("lesson_id", ""));
            if (cur == null) {
                cur = lesson(s, lastLesson(s, uid, course.get("class_id").getAsString()));
            }
            JsonArray years = course.getAsJsonArray("years");
            JsonObject year = years.get(0).getAsJsonObject();
            String wantYear = p.containsKey("year") ? p.get("year") : cur != null ? cur.get("year").getAsString() : "";
            for (JsonElement y : years) {
                if (y.getAsJsonObject().get("year").getAsString().equals(wantYear)) {
                    year = y.getAsJsonObject();
                }
            }
            JsonArray teachers = year.getAsJsonArray("teacher");
            int teacher = teachers.get(0).getAsJsonObject().get("id").getAsInt();
            String wantTeacher = p.containsKey("teacher") ? p.get("teacher") : cur != null ? cur.get("teacher_id").getAsString() : "";
            for (JsonElement t : teachers) {
                if (t.getAsJsonObject().get("id").getAsString().equals(wantTeacher)) {
                    teacher = t.getAsJsonObject().get("id").getAsInt();
                }
            }
            JsonArray catalog = new JsonArray();
            JsonObject current = null;
            for (JsonElement e : course.getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("year").getAsInt() == year.get("year").getAsInt() && l.get("teacher_id").getAsInt() == teacher) {
                    catalog.add(bean(s, uid, l));
                    if (current == null || l.equals(cur)) {
                        current = l;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("class_id", course.get("class_id"));
            out.add("class_name", course.get("class_name"));
            out.addProperty("picture", s.getBaseUrl() + course.get("picture").getAsString());
            out.add("live_status", course.get("live_status"));
            out.add("live_channel_id", course.get("live_channel_id"));
            out.add("current_year", year.get("year"));
            out.addProperty("teacher_id", teacher);
            out.add("year", years);
            out.add("catalog", catalog);
            if (current != null) {
                out.add("current_lesson_id", current.get("id"));
                out.add("current_lesson_name", current.get("name"));
                out.add("current_already_time", bean(s, uid, current).get("already_time"));
                out.addProperty("video_url", url(s, current));
            }
            return out;
        });
        s.userRoute("course/play_url", (p, u) -> {
            JsonObject l = must(lesson(s, StubServer.need(p, "lesson_id")), "课节不存在");
            if (l.get("video").getAsString().isEmpty()) {
                throw new StubServer.Fail("该课节没有视频");
            }
            JsonObject out = new JsonObject();
            out.addProperty("video_url", url(s, l));
            return out;
        });
        s.userRoute("course/live_info", (p, u) ->
                bean(s, u.get("id").getAsString(), must(lesson(s, StubServer.need(p, "lesson_id")), "课节不存在")));
        s.userRoute("notes/add", (p, u) -> {
            JsonObject l = must(lesson(s, StubServer.need(p, "lessonId")), "课节不存在");
            JsonObject course = courseOf(s, l);
            JsonArray notes = userArray(s, "notes", u);
            JsonObject note = new JsonObject();
            note.addProperty("id", notes.size() + 1 + "");
            note.addProperty("lesson_id", l.get("id").getAsString());
            note.add("lesson_name", l.get("name"));
            note.add("class_id", course.get("class_id"));
            note.add("class_name", course.get("class_name"));
            note.addProperty("pos", Integer.parseInt(p.getOrDefault("pos", "0")));
            note.addProperty("content", StubServer.need(p, "content"));
            note.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            notes.add(note);
            return null;
        });
        s.userRoute("course/notes", (p, u) -> page(userArray(s, "notes", u), p));
        s.userRoute("course/play_record", (p, u) -> {
            String lessonId = StubServer.need(p, "lesson_id");
            JsonObject records = userObject(s, "play_records", u);
            JsonObject record = new JsonObject();
            record.addProperty("class_id", p.getOrDefault("class_id", ""));
            record.addProperty("type", p.getOrDefault("type", ""));
            record.addProperty("position", Integer.parseInt(StubServer.need(p, "position")));
            record.addProperty("seq", maxSeq(records) + 1);
            records.add(lessonId, record);
            // the learner's course record follows the lesson played last
            JsonElement courseRecords = s.data.has("course_records") ? s.data.getAsJsonObject("course_records").get(u.get("id").getAsString()) : null;
            JsonObject l = lesson(s, lessonId);
            for (JsonElement e : courseRecords == null || l == null ? new JsonArray() : courseRecords.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("class_id").getAsString().equals(record.get("class_id").getAsString())) {
                    r.addProperty("lesson_id", l.get("id").getAsInt());
                    r.add("last_lesson_name", l.get("name"));
                    r.add("last_learn_time", record.get("position"));
                }
            }
            return null;
        });
        s.userRoute("course/share", (p, u) -> get(s.data.getAsJsonObject("course_shares"), StubServer.need(p, "class_id"), "该课程不能分享"));
        s.userRoute("course/evaluation_add", (p, u) -> {
            JsonObject e = new JsonObject();
            e.addProperty("class_id", p.getOrDefault("class_id", ""));
            e.addProperty("star1", Float.parseFloat(StubServer.need(p, "star1")));
            e.addProperty("star2", Float.parseFloat(StubServer.need(p, "star2")));
            e.addProperty("content", StubServer.need(p, "content"));
            userObject(s, "lesson_evaluations", u).add(StubServer.need(p, "lesson_id"), e);
            return null;
        });
        s.userRoute("course/evaluation", (p, u) ->
                get(userObject(s, "lesson_evaluations", u), StubServer.need(p, "lesson_id"), "尚未评价"));
        s.userRoute("course/ask", (p, u) -> {
            JsonObject q = new JsonObject();
            q.addProperty("class_id", StubServer.need(p, "class_id"));
            q.addProperty("lesson_id", p.getOrDefault("lesson_id", ""));
            q.addProperty("type", p.getOrDefault("type", "0"));
            q.addProperty("content", StubServer.need(p, "content"));
            q.addProperty("answer", "");
            userArray(s, "course_questions", u).add(q);
            return null;
        });
        s.userRoute("course/questions", (p, u) -> page(userArray(s, "course_questions", u), p));
    }

    private static JsonObject get(JsonObject from, String key, String fail) throws StubServer.Fail {
        return must((JsonObject) from.get(key), fail);
    }

    private static JsonObject must(JsonObject o, String fail) throws StubServer.Fail {
        if (o == null) {
            throw new StubServer.Fail(fail);
        }
        return o;
    }

    /** The lesson of any course with this id, or null. */
    private static JsonObject lesson(StubServer s, String id) {
        for (Map.Entry<String, JsonElement> c : s.data.getAsJsonObject("course_play").entrySet()) {
            for (JsonElement l : c.getValue().getAsJsonObject().getAsJsonArray("lessons")) {
                if (l.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return l.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject courseOf(StubServer s, JsonObject lesson) {
        for (Map.Entry<String, JsonElement> c : s.data.getAsJsonObject("course_play").entrySet()) {
            if (c.getValue().getAsJsonObject().getAsJsonArray("lessons").contains(lesson)) {
                return c.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** The lesson of this course the user played last ("" if none). */
    private static String lastLesson(StubServer s, String uid, String classId) {
        String last = "";
        int seq = -1;
        JsonElement records = s.data.getAsJsonObject("play_records").get(uid);
        for (Map.Entry<String, JsonElement> r : records == null ? new JsonObject().entrySet() : records.getAsJsonObject().entrySet()) {
            JsonObject o = r.getValue().getAsJsonObject();
            if (o.get("class_id").getAsString().equals(classId) && o.get("seq").getAsInt() > seq) {
                seq = o.get("seq").getAsInt();
                last = r.getKey();
            }
        }
        return last;
    }

    private static int maxSeq(JsonObject records) {
        int max = 0;
        for (Map.Entry<String, JsonElement> r : records.entrySet()) {
            max = Math.max(max, r.getValue().getAsJsonObject().get("seq").getAsInt());
        }
        return max;
    }

    /** A catalog entry: the lesson with this user's position and evaluation. */
    private static JsonObject bean(StubServer s, String uid, JsonObject l) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "name", "state", "is_free", "channel_id"}) {
            b.add(k, l.get(k));
        }
        JsonElement records = s.data.getAsJsonObject("play_records").get(uid);
        JsonElement r = records == null ? null : records.getAsJsonObject().get(l.get("id").getAsString());
        b.addProperty("already_time", r == null ? 0 : r.getAsJsonObject().get("position").getAsInt());
        JsonElement evals = s.data.getAsJsonObject("lesson_evaluations").get(uid);
        JsonElement e = evals == null ? null : evals.getAsJsonObject().get(l.get("id").getAsString());
        b.addProperty("evaluation", e == null ? "" : e.getAsJsonObject().get("content").getAsString());
        return b;
    }

    private static String url(StubServer s, JsonObject l) {
        String video = l.get("video").getAsString();
        return video.isEmpty() ? "" : s.getBaseUrl() + video;
    }

    private static JsonArray userArray(StubServer s, String key, JsonObject u) {
        JsonObject all = s.data.getAsJsonObject(key);
        String uid = u.get("id").getAsString();
        if (!all.has(uid)) {
            all.add(uid, new JsonArray());
        }
        return all.getAsJsonArray(uid);
    }

    private static JsonObject userObject(StubServer s, String key, JsonObject u) {
        JsonObject all = s.data.getAsJsonObject(key);
        String uid = u.get("id").getAsString();
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        return all.getAsJsonObject(uid);
    }

    /** Newest first, rows of class_id (all if none given), 10 a page (page from 1). */
    private static List<JsonElement> page(JsonArray rows, Map<String, String> p) {
        String classId = p.getOrDefault("class_id", "");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : rows) {
            if (classId.isEmpty() || e.getAsJsonObject().get("class_id").getAsString().equals(classId)) {
                list.add(e);
            }
        }
        Collections.reverse(list);
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * 10;
        return list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()));
    }
}
