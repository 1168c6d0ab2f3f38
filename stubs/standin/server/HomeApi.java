// Part of the stand-in for the school's backend API: school choice by QR code, and the teachers' pages and likes on their posts.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * app/schoolByQrCode answers the school whose address the scanned code holds (a bare address, or
 * a link to it); teacher/addsupportOrcomment likes (flag 1) or unlikes (flag 0) a teacher's post
 * for the logged-in user and answers the post's new like count. The teacher endpoints answer a
 * teacher (teacher/list: all of them) with the number of their courses and of those courses'
 * learners, and their courses, posts (liked or not by the caller) and learners' comments; an
 * unknown teacher id is refused.
 */
final class HomeApi {
    static void register(StandInServer server) {
        Store store = server.store;
        store.load("home.json");
        server.api("app/schoolByQrCode", req -> {
            String host = hostOf(req.need("qrCode"));
            JsonObject school = store.first("schools", s -> host.equalsIgnoreCase(Store.text(s, "url")));
            if (school == null) {
                throw new ApiError("无效的学校二维码");
            }
            return school;
        });
        server.api("teacher/addsupportOrcomment", req -> {
            JsonObject user = req.needUser();
            long userId = Store.num(user, "id");
            long statusId = req.num("statusId", 0);
            JsonObject post = store.byId("teacherTimelines", statusId);
            if (post == null) {
                throw new ApiError("动态不存在");
            }
            boolean liked = liked(store, statusId, userId);
            if (req.num("flag", 1) == 1) {
                if (liked) {
                    throw new ApiError("已经点过赞了");
                }
                JsonObject support = new JsonObject();
                support.addProperty("statusId", statusId);
                support.addProperty("userId", userId);
                store.add("teacherSupports", support);
                post.addProperty("supportNum", Store.num(post, "supportNum") + 1);
            } else if (liked) {
                store.remove("teacherSupports",
                        s -> Store.num(s, "statusId") == statusId && Store.num(s, "userId") == userId);
                post.addProperty("supportNum", Math.max(0, Store.num(post, "supportNum") - 1));
            }
            return String.valueOf(Store.num(post, "supportNum"));
        });
        server.api("teacher/list", req -> {
            JsonArray list = new JsonArray();
            store.rows("teachers", t -> true).forEach(t -> list.add(teacher(store, t)));
            return list;
        });
        server.api("teacher/detail", req -> teacher(store, needTeacher(store, req)));
        server.api("teacher/courses", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : needTeacher(store, req).getAsJsonArray("classTypeIds")) {
                JsonObject course = course(store, id.getAsLong());
                JsonObject row = new JsonObject();
                row.addProperty("id", id.getAsLong());
                row.add("name", course.get("name"));
                row.add("type", course.get("typeName"));
                row.add("coverUrl", course.get("cover"));
                row.addProperty("actualNum", learners(course));
                row.add("realPrice", course.get("realPrice"));
                row.add("originalPrice", course.get("originalPrice"));
                list.add(row);
            }
            return list;
        });
        server.api("teacher/timelines", req -> {
            JsonObject teacher = needTeacher(store, req);
            JsonObject user = req.user();
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("teacherTimelines", p -> Store.num(p, "teacherId") == Store.num(teacher, "id"))) {
                JsonObject post = row.deepCopy();
                post.add("teaherName", teacher.get("name"));
                post.add("headpicUrl", teacher.get("headpicUrl"));
                post.add("sex", teacher.get("sex"));
                post.addProperty("flagNum", user != null && liked(store, Store.num(row, "id"), Store.num(user, "id")) ? 1 : 0);
                list.add(post);
            }
            return list;
        });
        server.api("teacher/comments", req -> {
            long teacherId = Store.num(needTeacher(store, req), "id");
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("teacherComments", c -> Store.num(c, "teacherId") == teacherId)) {
                JsonObject comment = row.deepCopy();
                comment.add("classTypeName", course(store, Store.num(row, "classTypeId")).get("name"));
                list.add(comment);
            }
            return list;
        });
        server.api("teacher/timelineComments", req -> {
            long statusId = req.num("statusId", 0);
            if (store.byId("teacherTimelines", statusId) == null) {
                throw new ApiError("动态不存在");
            }
            JsonArray list = new JsonArray();
            store.rows("teacherTimelineComments", c -> Store.num(c, "statusId") == statusId).forEach(list::add);
            return list;
        });
    }

    static boolean liked(Store store, long statusId, long userId) {
        return store.first("teacherSupports",
                s -> Store.num(s, "statusId") == statusId && Store.num(s, "userId") == userId) != null;
    }

    static JsonObject needTeacher(Store store, Request req) {
        JsonObject teacher = store.byId("teachers", req.num("teacherId", 0));
        if (teacher == null) {
            throw new ApiError("讲师不存在");
        }
        return teacher;
    }

    static JsonObject course(Store store, long classTypeId) {
        return store.first("courses", c -> Store.num(c, "classTypeId") == classTypeId);
    }

    static long learners(JsonObject course) {
        return Store.num(course, "baseNums") + Store.num(course, "buyNums");
    }

    /** The teacher as the app reads one: courseNum and stuNum counted from the teacher's courses. */
    static JsonObject teacher(Store store, JsonObject row) {
        JsonObject teacher = row.deepCopy();
        JsonArray ids = (JsonArray) teacher.remove("classTypeIds");
        long students = 0;
        for (JsonElement id : ids) {
            students += learners(course(store, id.getAsLong()));
        }
        teacher.addProperty("courseNum", ids.size());
        teacher.addProperty("stuNum", students);
        return teacher;
    }

    /** "https://sh.example.edu/app?x=1" and "sh.example.edu" both give "sh.example.edu". */
    static String hostOf(String code) {
        String text = code.trim();
        int scheme = text.indexOf("://");
        if (scheme >= 0) {
            text = text.substring(scheme + 3);
        }
        int end = text.length();
        for (char c : new char[]{'/', '?', ':', '#'}) {
            int i = text.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return text.substring(0, end);
    }
}
