// Part of the stand-in for the school's backend API: courses, course packages, lessons, live
// classes, favourites, agreements and the captcha image.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * What is bought, expired or a member's comes from the stored purchases and memberships of the
 * caller; it is only read here. Lists page and filter; a favourite toggles; signing an agreement
 * is stored.
 */
final class CourseApi {
    static void register(StandInServer server) {
        Store store = server.store;
        store.load("course.json");

        server.api("course/list", req -> page(req, store.rows("courses", priced(req)), req.num("pageIndex", 1)));
        server.api("course/classPackage/list", req -> {
            String name = req.str("searchName");
            return page(req, store.rows("coursePackages", priced(req).and(p -> name == null || Store.text(p, "name").contains(name))),
                    req.num("pageIndex", 1));
        });
        server.api("course/classPackage/detail", req -> packageFor(store, req.user(), req.num("id", 0)));
        server.api("course/classPackage/stages", req -> {
            JsonObject user = req.user();
            long packageId = req.num("id", 0);
            JsonArray stages = new JsonArray();
            for (JsonObject row : store.rows("packageStages", s -> Store.num(s, "packageId") == packageId)) {
                JsonObject stage = row.deepCopy();
                stage.remove("classTypeIds");
                stage.addProperty("isBuy", stageBought(store, user, row) ? 1 : 0);
                JsonArray courses = new JsonArray();
                int learned = 0;
                for (JsonElement id : row.getAsJsonArray("classTypeIds")) {
                    JsonObject course = courseFor(store, user, id.getAsLong());
                    courses.add(course);
                    learned += Integer.parseInt(Store.text(course, "ctLearnCount"));
                }
                stage.addProperty("stageLearnPercent", String.valueOf(courses.size() == 0 ? 0 : learned / courses.size()));
                stage.add("classTypes", courses);
                stages.add(stage);
            }
            return stages;
        });
        server.api("course/detail", req -> courseFor(store, req.user(), req.num("classTypeId", 0)));

        server.api("course/queryCourseVideoListNew", req -> {
            JsonObject user = req.user();
            String name = req.str("searchLectureName");
            JsonArray chapters = new JsonArray();
            for (JsonObject row : store.rows("chapters", c -> Store.num(c, "classTypeId") == req.num("classTypeId", 0))) {
                JsonObject chapter = row.deepCopy();
                JsonArray lectures = new JsonArray();
                for (JsonElement e : row.getAsJsonArray("lectures")) {
                    JsonObject lecture = e.getAsJsonObject().deepCopy();
                    if (name != null && !Store.text(lecture, "lectureName").contains(name)) {
                        continue;
                    }
                    JsonObject done = user == null ? null : store.first("lectureProgress", p -> Store.num(p, "userId") == Store.num(user, "id")
                            && Store.num(p, "lectureId") == Store.num(lecture, "id"));
                    lecture.addProperty("studyStatus", done == null ? 1 : Store.num(done, "studyStatus"));
                    lecture.addProperty("videoLeanPercent", done == null ? "0" : Store.text(done, "videoLeanPercent"));
                    lectures.add(lecture);
                }
                if (name == null || lectures.size() > 0) {
                    chapter.add("lectures", lectures);
                    chapters.add(chapter);
                }
            }
            return chapters;
        });

        server.api("course/liveAndFace/list", req -> {
            String name = req.str("searchLessonName");
            String teachType = req.str("teachType");
            List<JsonObject> rows = store.rows("liveLessons", l -> Store.num(l, "classTypeId") == req.num("classTypeId", 0)
                    && (teachType == null || teachType.equals(Store.text(l, "teachType")))
                    && (name == null || Store.text(l, "lessonName").contains(name)));
            return slice(rows, req.num("firstIndex", 0), req.num("pageSize", 10));
        });
        server.api("course/liveModule/list", req -> {
            JsonObject data = new JsonObject();
            List<JsonObject> modules = store.rows("liveModules", m -> Store.num(m, "classTypeId") == req.num("classTypeId", 0)
                    && Store.text(m, "teachType").equals(req.str("teachType")));
            data.addProperty("total", modules.size());
            data.add("data", StartApi.array(modules));
            return data;
        });
        server.api("course/liveModule/lessons", req -> slice(store.rows("liveLessons", l -> Store.num(l, "moduleId") == req.num("moduleId", 0)),
                req.num("firstIndex", 0), req.num("pageSize", 10)));
        server.api("course/checkLivePermission", req -> {
            JsonObject user = req.needUser();
            long classTypeId = req.num("classTypeId", 0);
            JsonObject lesson = store.first("liveLessons", l -> Store.num(l, "lessonId") == req.num("lessonId", 0)
                    && Store.num(l, "classTypeId") == classTypeId);
            if (lesson == null) {
                throw new ApiError("直播不存在");
            }
            JsonObject answer = new JsonObject();
            JsonObject purchase = coursePurchase(store, user, classTypeId);
            // no package is sent: a course that any bought package or stage holds may enter
            boolean held = held(store, user, classTypeId);
            if (!held && (purchase == null || purchase.get("outDate").getAsBoolean())) {
                answer.addProperty("flag", 1);
                answer.addProperty("reason", purchase == null ? "购买课程后才能观看直播" : "课程已过期");
                return answer;
            }
            answer.addProperty("flag", 0);
            answer.addProperty("roomId", Store.text(lesson, "liveroomNo"));
            answer.addProperty("userId", String.valueOf(Store.num(user, "id")));
            answer.addProperty("nickName", Store.text(user, "name"));
            answer.addProperty("token", "live-" + Store.num(user, "id") + "-" + Store.num(lesson, "lessonId"));
            return answer;
        });

        server.api("course/collectionCourse", req -> {
            JsonObject user = req.needUser();
            long comId = req.num("comId", 0);
            store.remove("collections", c -> Store.num(c, "userId") == Store.num(user, "id") && Store.num(c, "comId") == comId);
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.num(user, "id"));
            row.addProperty("comId", comId);
            store.add("collections", row);
            return new JsonObject();
        });
        server.api("course/unCollectionCourse", req -> {
            JsonObject user = req.needUser();
            JsonArray comIds = req.params.get("comId").getAsJsonArray();
            for (JsonElement comId : comIds) {
                store.remove("collections", c -> Store.num(c, "userId") == Store.num(user, "id") && Store.num(c, "comId") == comId.getAsLong());
            }
            return new JsonObject();
        });

        server.api("course/queryLectureResources", req -> {
            String name = req.str("searchName");
            return StartApi.array(store.rows("lectureResources", r -> Store.num(r, "classTypeId") == req.num("classTypeId", 0)
                    && (!req.has("lectureId") || Store.num(r, "lectureId") == req.num("lectureId", 0))
                    && (name == null || Store.text(r, "name").contains(name))));
        });
        server.api("course/afterClassPractise", req -> {
            JsonObject user = req.needUser();
            JsonObject exercise = null;
            for (JsonObject chapter : store.rows("chapters", c -> true)) {
                for (JsonElement e : chapter.getAsJsonArray("lectures")) {
                    if (Store.num(e.getAsJsonObject(), "id") == req.num("lectureId", 0) && e.getAsJsonObject().has("courseExercise")) {
                        exercise = e.getAsJsonObject().getAsJsonObject("courseExercise");
                    }
                }
            }
            if (exercise == null || Store.num(exercise, "id") != req.num("courseExerciseId", 0)) {
                throw new ApiError("课后练习不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("lowerPractiseId", TikuApi.afterClassRecord(store, user,
                    Store.text(exercise, "tikuResourceType"), Store.num(exercise, "tikuResourceId")));
            return answer;
        });
        server.api("course/meetSet", req -> store.first("meetSets", m -> true));
        server.api("course/protocol", req -> {
            JsonObject protocol = store.byId("protocols", req.num("protocolId", 0));
            if (protocol == null) {
                throw new ApiError("协议不存在");
            }
            return protocol;
        });
        server.api("course/signProtocol", req -> {
            JsonObject user = req.needUser();
            if (store.byId("protocols", req.num("protocolId", 0)) == null) {
                throw new ApiError("协议不存在");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", Store.num(user, "id"));
            sign.addProperty("protocolId", req.num("protocolId", 0));
            sign.addProperty("productId", req.num("productId", 0));
            store.add("protocolSigns", sign);
            return new JsonObject();
        });
        server.api("user/captcha", req -> {
            try {
                return StandInServer.png("captcha-" + req.str("time"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Rows of the request's category and price kind (priceType 1 free, 2 paid). */
    private static Predicate<JsonObject> priced(Request req) {
        String category = req.str("categoryCode");
        long priceType = req.num("priceType", 0);
        return row -> (category == null || category.equals(Store.text(row, "categoryCode")))
                && (priceType != 1 || row.get("realPrice").getAsDouble() == 0)
                && (priceType != 2 || row.get("realPrice").getAsDouble() > 0);
    }

    /** A page of rows with the number of all of them beside it. */
    private static StandInServer.Envelope page(Request req, List<JsonObject> rows, long pageIndex) {
        long size = req.num("pageSize", 10);
        return slice(rows, (pageIndex - 1) * size, size);
    }

    private static StandInServer.Envelope slice(List<JsonObject> rows, long from, long size) {
        List<JsonObject> part = new ArrayList<>();
        for (long i = Math.max(0, from); i < Math.min(rows.size(), from + size); i++) {
            part.add(rows.get((int) i));
        }
        JsonObject beside = new JsonObject();
        beside.addProperty("totalCount", rows.size());
        return new StandInServer.Envelope(StartApi.array(part), beside);
    }

    private static JsonObject coursePurchase(Store store, JsonObject user, long classTypeId) {
        return user == null ? null : store.first("coursePurchases", p -> Store.num(p, "userId") == Store.num(user, "id")
                && Store.num(p, "classTypeId") == classTypeId);
    }

    private static boolean packageBought(Store store, JsonObject user, long packageId) {
        return store.first("packagePurchases", p -> Store.num(p, "userId") == Store.num(user, "id")
                && Store.num(p, "packageId") == packageId) != null;
    }

    /** A stage is bought with its package or on its own. */
    private static boolean stageBought(Store store, JsonObject user, JsonObject stage) {
        return user != null && (packageBought(store, user, Store.num(stage, "packageId"))
                || store.first("stagePurchases", p -> Store.num(p, "userId") == Store.num(user, "id")
                && Store.num(p, "comId") == Store.num(stage, "comId")) != null);
    }

    /** Whether a bought stage holds the course. */
    private static boolean held(Store store, JsonObject user, long classTypeId) {
        return store.first("packageStages", s -> s.getAsJsonArray("classTypeIds").contains(new JsonPrimitive(classTypeId))
                && stageBought(store, user, s)) != null;
    }

    /** The caller's membership level, 0 for none. */
    private static long memberId(Store store, JsonObject user) {
        JsonObject vip = user == null ? null : store.first("vipMembers", v -> Store.num(v, "userId") == Store.num(user, "id"));
        return vip == null ? 0 : Store.num(vip, "memberId");
    }

    /**
     * A course with the caller's state: bought (on its own, or held by a bought stage of any package,
     * wherever it is opened from), expired, favourite, member, agreement signed, progress.
     */
    private static JsonObject courseFor(Store store, JsonObject user, long classTypeId) {
        JsonObject row = store.first("courses", c -> Store.num(c, "classTypeId") == classTypeId);
        if (row == null) {
            throw new ApiError("课程不存在");
        }
        JsonObject course = row.deepCopy();
        JsonObject purchase = coursePurchase(store, user, classTypeId);
        boolean held = held(store, user, classTypeId);
        course.addProperty("buyFlag", purchase == null && !held ? 0 : 1);
        course.addProperty("isOutDate", !held && purchase != null && purchase.get("outDate").getAsBoolean() ? 1 : 0);
        long userId = user == null ? -1 : Store.num(user, "id");
        course.addProperty("collectFlag", store.first("collections", c -> Store.num(c, "userId") == userId
                && Store.num(c, "comId") == Store.num(row, "comId")) == null ? 0 : 1);
        long memberId = memberId(store, user);
        course.addProperty("userIsVip", memberId > 0 ? 1 : 0);
        course.addProperty("userMemberId", memberId);
        course.addProperty("protocolSigned", store.first("protocolSigns", s -> Store.num(s, "userId") == userId
                && Store.num(s, "protocolId") == Store.num(row, "protocolId")) != null);
        int lectures = 0;
        int done = 0;
        for (JsonObject chapter : store.rows("chapters", c -> Store.num(c, "classTypeId") == classTypeId)) {
            for (JsonElement lecture : chapter.getAsJsonArray("lectures")) {
                lectures++;
                long lectureId = Store.num(lecture.getAsJsonObject(), "id");
                if (store.first("lectureProgress", p -> Store.num(p, "userId") == userId && Store.num(p, "lectureId") == lectureId
                        && Store.num(p, "studyStatus") == 3) != null) {
                    done++;
                }
            }
        }
        course.addProperty("ctLearnCount", String.valueOf(lectures == 0 ? 0 : done * 100 / lectures));
        return course;
    }

    /** A package with the caller's state: bought, member. */
    private static JsonObject packageFor(Store store, JsonObject user, long id) {
        JsonObject row = store.byId("coursePackages", id);
        if (row == null) {
            throw new ApiError("课程包不存在");
        }
        JsonObject pkg = row.deepCopy();
        pkg.addProperty("hasBuy", user != null && packageBought(store, user, id) ? 1 : 0);
        long memberId = memberId(store, user);
        pkg.addProperty("userIsVip", memberId > 0 ? 1 : 0);
        pkg.addProperty("userMemberId", memberId);
        return pkg;
    }
}
