// Stand-in: the learning part of the app's backend (learning tab, my courses, records, notes list, play records).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Per-user lists are keyed by user id; files (videos, pictures) are stored relative ("files/..")
 * and answered with the server's base in front.
 */
class LearningRoutes {

    static void register(StubServer s) {
        s.userRoute("learning/index", (p, u) -> {
            JsonObject d = new JsonObject();
            d.add("course_record", withUrls(s, list(s, "course_records", u)));
            d.add("question_record", list(s, "question_records", u));
            JsonObject logos = s.data.getAsJsonObject("agency_logos");
            String agency = u.get("agency_id").getAsString();
            d.addProperty("logo", logos != null && logos.has(agency) ? s.getBaseUrl() + logos.get(agency).getAsString() : "");
            return d;
        });
        s.userRoute("learning/play_url", (p, u) -> {
            String lesson = StubServer.need(p, "lesson_id");
            for (String key : new String[]{"course_records", "class_records", "my_courses"}) {
                for (JsonElement e : list(s, key, u)) {
                    if (lesson.equals(e.getAsJsonObject().get("lesson_id").getAsString())) {
                        return s.getBaseUrl() + video(s, lesson);
                    }
                }
            }
            throw new StubServer.Fail("没有该课节的观看权限");
        });
        s.userRoute("learning/my_course", (p, u) -> withUrls(s, list(s, "my_courses", u)));
        s.userRoute("learning/submit_record", (p, u) -> list(s, "learning_records", u));
        // the notes that notes/add (course play) stores under "notes", by user id
        s.userRoute("learning/my_notes", (p, u) -> list(s, "notes", u));
        s.userRoute("learning/class_record", (p, u) -> withUrls(s, list(s, "class_records", u)));
        // a play record moves the class record (and course record) of that class to the lesson and position
        s.userRoute("learning/play_record", (p, u) -> {
            String type = StubServer.need(p, "type");
            int classId, lessonId, position;
            try {
                classId = Integer.parseInt(StubServer.need(p, "class_id"));
                lessonId = Integer.parseInt(StubServer.need(p, "lesson_id"));
                position = Integer.parseInt(StubServer.need(p, "position"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("参数错误");
            }
            JsonArray classRecords = list(s, "class_records", u);
            update(list(s, "course_records", u), classId, type, lessonId, position);
            if (!update(classRecords, classId, type, lessonId, position)) {
                JsonObject record = new JsonObject();
                record.addProperty("class_id", classId);
                record.addProperty("lesson_id", lessonId);
                record.addProperty("last_learn_time", position);
                record.addProperty("type", type);
                classRecords.add(record);
            }
            return null;
        });
    }

    /** The lesson's video in the courses (course_play), else one named after the lesson. */
    static String video(StubServer s, String lessonId) {
        JsonObject courses = s.data.getAsJsonObject("course_play");
        for (String c : courses == null ? new java.util.HashSet<String>() : courses.keySet()) {
            for (JsonElement l : courses.getAsJsonObject(c).getAsJsonArray("lessons")) {
                if (lessonId.equals(l.getAsJsonObject().get("id").getAsString())) {
                    return l.getAsJsonObject().get("video").getAsString();
                }
            }
        }
        return "files/lesson" + lessonId + ".mp4";
    }

    /** The user's list under key (made, and kept, if missing). */
    static JsonArray list(StubServer s, String key, JsonObject user) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonObject());
        }
        JsonObject byUser = s.data.getAsJsonObject(key);
        String id = user.get("id").getAsString();
        if (!byUser.has(id)) {
            byUser.add(id, new JsonArray());
        }
        return byUser.getAsJsonArray(id);
    }

    /** Copies of the records with the picture and the lesson's video as full urls. */
    static JsonArray withUrls(StubServer s, JsonArray records) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (r.has("picture")) {
                r.addProperty("picture", s.getBaseUrl() + r.get("picture").getAsString());
            }
            r.addProperty("pay_address", s.getBaseUrl() + video(s, r.get("lesson_id").getAsString()));
            out.add(r);
        }
        return out;
    }

    /** Moves the records of the class to the lesson and position; false if there is none. */
    static boolean update(JsonArray records, int classId, String type, int lessonId, int position) {
        boolean found = false;
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("class_id").getAsInt() == classId && type.equals(r.get("type").getAsString())) {
                r.addProperty("lesson_id", lessonId);
                r.addProperty("last_learn_time", position);
                found = true;
            }
        }
        return found;
    }
}
