// Part of the stand-in for the school's backend API: what the user studies — their courses and
// timetable, watch time, training plans, questions and answers, and homework.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every list is the calling user's. Timetable rows are stored as minutes from now (Beijing time)
 * and a length, so that the timetable always has classes around the current date.
 */
final class StudyApi {
    private static final ZoneId BEIJING = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("study.json");

        server.api("user/queryMyCourse", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> mine = store.rows("myCourses", c -> Store.num(c, "userId") == userId);
            return Store.page(mine, req.num("page", 1), req.num("pageSize", 20)).get("list");
        });

        server.api("course/save/study/length", req -> {
            long userId = Store.num(req.needUser(), "id");
            String lessonId = req.need("lessonId");
            long seconds = req.num("studyLength", -1);
            if (seconds < 0) {
                throw new ApiError("学习时长不正确");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("lessonId", lessonId);
            row.addProperty("lessonType", req.str("lessonType"));
            row.addProperty("studyLength", seconds);
            store.add("studyLengths", row);
            return new JsonObject();
        });

        server.api("course/schedule/queryMySchedule", req -> {
            long userId = Store.num(req.needUser(), "id");
            // The app asks by its own calendar days; times are Beijing's, so a day more each side.
            LocalDate from = date(req.need("startDate")).minusDays(1);
            LocalDate to = date(req.need("endDate")).plusDays(1);
            LocalDateTime now = LocalDateTime.now(BEIJING).withNano(0);
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject row : store.rows("schedules", s -> Store.num(s, "userId") == userId)) {
                LocalDateTime start = now.plusMinutes(Store.num(row, "startMinutes"));
                LocalDateTime end = start.plusMinutes(Store.num(row, "minutes"));
                if (start.toLocalDate().isBefore(from) || start.toLocalDate().isAfter(to)) {
                    continue;
                }
                JsonObject out = row.deepCopy();
                out.remove("startMinutes");
                out.remove("minutes");
                out.addProperty("startTime", TIME.format(start));
                out.addProperty("endTime", TIME.format(end));
                classes.add(out);
            }
            classes.sort(Comparator.comparing(c -> Store.text(c, "startTime")));
            return StartApi.array(classes);
        });

        server.api("course/schedule/cancel", req -> {
            long userId = Store.num(req.needUser(), "id");
            long id = req.num("id", -1);
            JsonObject row = store.first("schedules", s -> Store.num(s, "id") == id && Store.num(s, "userId") == userId);
            if (row == null) {
                throw new ApiError("课程不存在");
            }
            if (Store.num(row, "cancelCourseFlag") != 1) {
                throw new ApiError("该课程不能取消");
            }
            store.remove("schedules", s -> s == row);
            return new JsonObject();
        });

        server.api("course/api/plan/myPlan", req -> {
            JsonObject user = req.needUser();
            long status = req.num("status", 1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject bought : store.rows("planPurchases", p -> Store.num(p, "userId") == Store.num(user, "id"))) {
                mine.add(PlanApi.mine(store, user, Store.num(bought, "planId")));
            }
            List<JsonObject> ofStatus = new ArrayList<>();
            int[] counts = new int[4];
            for (JsonObject plan : mine) {
                int s = (int) Store.num(plan, "status");
                if (s >= 1 && s <= 3) {
                    counts[s]++;
                }
                if (s == status) {
                    ofStatus.add(plan);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("studyingNum", counts[1]);
            data.addProperty("expiredNum", counts[2]);
            data.addProperty("removedNum", counts[3]);
            data.add("rows", Store.page(ofStatus, req.num("pageIndex", 1), req.num("pageSize", 20)).get("list"));
            return data;
        });

        server.api("qa/queryMyQuestionAnswerCount", req -> {
            long userId = Store.num(req.needUser(), "id");
            JsonObject data = new JsonObject();
            data.addProperty("totalMyQuestion", store.rows("questions", q -> Store.num(q, "userId") == userId).size());
            data.addProperty("totalMyAnswer", store.rows("answers", a -> Store.num(a, "userId") == userId).size());
            return data;
        });

        server.api("qa/queryMyQuestion", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : store.rows("questions", q -> Store.num(q, "userId") == userId)) {
                out.add(question(store, q, null));
            }
            return Store.page(out, req.num("page", 1), req.num("pageSize", 20)).get("list");
        });

        server.api("qa/queryMyAnswer", req -> {
            long userId = Store.num(req.needUser(), "id");
            Map<Long, JsonObject> byQuestion = new LinkedHashMap<>();
            for (JsonObject a : store.rows("answers", a -> Store.num(a, "userId") == userId)) {
                long questionId = Store.num(a, "questionId");
                JsonObject q = store.first("questions", x -> Store.num(x, "questionId") == questionId);
                if (q != null) {
                    byQuestion.computeIfAbsent(questionId, k -> question(store, q, userId));
                }
            }
            return Store.page(new ArrayList<>(byQuestion.values()), req.num("page", 1), req.num("pageSize", 20)).get("list");
        });

        server.api("qa/queryQuestionDetail", req -> {
            long questionId = req.num("questionId", -1);
            JsonObject q = store.first("questions", x -> Store.num(x, "questionId") == questionId);
            if (q == null) {
                throw new ApiError("问题不存在");
            }
            JsonObject out = question(store, q, null);
            out.add("oneAnswers", StartApi.array(store.rows("answers", a -> Store.num(a, "questionId") == questionId)));
            return out;
        });

        server.api("wapHomewrok/getMyHomewordList", req -> {
            long userId = Store.num(req.needUser(), "id");
            String status = req.need("status");
            long commodityId = req.num("commodityId", -1);
            // the list read, its homework notices are seen
            store.remove("homeworkNotify", r -> Store.num(r, "userId") == userId);
            List<JsonObject> rows = store.rows("homeworks", h -> Store.num(h, "userId") == userId
                    && status.equals(Store.text(h, "status"))
                    && (commodityId == -1 || Store.num(h, "commodityId") == commodityId));
            JsonObject data = new JsonObject();
            data.add("studentHomeworkList", Store.page(rows, req.num("page", 1), req.num("pageSize", 20)).get("list"));
            return data;
        });

        server.api("wapHomewrok/getHomeworkDetail", req -> {
            JsonObject out = homework(store, req, "id").deepCopy();
            for (String studentField : new String[]{"userId", "status", "score", "answer", "answerImages"}) {
                out.remove(studentField);
            }
            return out;
        });

        server.api("wapHomewrok/getStuHomeworkDetail", req -> {
            JsonObject h = homework(store, req, "id");
            JsonObject out = new JsonObject();
            out.add("status", h.get("status"));
            out.add("answer", h.get("answer"));
            out.add("score", h.get("score"));
            out.add("answerImages", h.has("answerImages") ? h.get("answerImages") : new JsonArray());
            return out;
        });

        server.api("wapHomewrok/getPreview", req -> {
            JsonObject file = attachment(store, req, a -> Store.num(a, "id") == req.num("id", -1));
            JsonObject out = new JsonObject();
            out.addProperty("url", "{host}" + Store.text(file, "path"));
            return out;
        });

        server.api("wapHomewrok/getDownloadPath", req -> {
            String path = req.need("path");
            JsonObject file = attachment(store, req, a -> path.equals(Store.text(a, "path")));
            JsonObject out = new JsonObject();
            out.addProperty("url", "{host}" + Store.text(file, "path"));
            out.addProperty("fileName", req.has("title") ? req.str("title") : Store.text(file, "name"));
            return out;
        });

        server.api("wapHomewrok/getUploadConfig", req ->
                store.first("homeworkUploadTypes", t -> req.need("type").equals(Store.text(t, "type"))) != null);

        server.api("wapHomewrok/uploadFile", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("url", MineApi.upload(req, "work_" + Store.num(req.needUser(), "id")));
            return out;
        });

        server.api("wapHomewrok/checkCanSubmitHomework", req -> {
            checkSubmit(store, req);
            return new JsonObject();
        });

        server.api("wapHomewrok/submitHomework", req -> {
            JsonObject h = checkSubmit(store, req);
            h.addProperty("status", "1");
            h.addProperty("answer", req.has("answer") ? req.str("answer") : "");
            h.add("answerImages", req.params.has("answerImages") ? req.params.get("answerImages") : new JsonArray());
            h.addProperty("submitTime", TIME.format(LocalDateTime.now(BEIJING)));
            return new JsonObject();
        });

        // the user's last handed-in record of a question-bank paper (recordId 0: none)
        server.tiku("question/v1/question/front/papers/{paperId}/score", req -> {
            long userId = Store.num(req.needUser(), "id");
            long paperId = req.num("paperId", -1);
            JsonObject out = new JsonObject();
            out.addProperty("recordId", 0);
            for (JsonObject r : store.rows("tkRecords", r -> Store.num(r, "userId") == userId
                    && Store.num(r, "paperId") == paperId && Store.num(r, "exerciseStatus") == TikuApi.SUBMITTED)) {
                out.addProperty("recordId", Store.num(r, "id"));
                out.add("score", r.get("score"));
                out.add("totalScore", r.get("totalScore"));
            }
            return out;
        });

        server.tiku("s/api/saas-business/v1/homeworkStudentComplete/queryStudentCourseIds", req -> {
            long userId = Store.num(req.needUser(), "id");
            String domain = req.need("domain").replaceFirst("^https?://", "");
            if (store.first("schools", s -> domain.equals(Store.text(s, "url"))) == null) {
                throw new ApiError("学校不存在");
            }
            Map<String, String> courses = new LinkedHashMap<>();
            for (JsonObject h : store.rows("homeworks", h -> Store.num(h, "userId") == userId)) {
                courses.put(Store.text(h, "commodityId"), Store.text(h, "courseName"));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, String> e : courses.entrySet()) {
                JsonObject pair = new JsonObject();
                pair.addProperty(e.getKey(), e.getValue());
                data.add(pair);
            }
            return data;
        });
    }

    /** The calling user's homework whose id is the parameter idName. */
    private static JsonObject homework(Store store, Request req, String idName) {
        long userId = Store.num(req.needUser(), "id");
        long id = req.num(idName, -1);
        JsonObject h = store.first("homeworks", x -> Store.num(x, "id") == id && Store.num(x, "userId") == userId);
        if (h == null) {
            throw new ApiError("作业不存在");
        }
        return h;
    }

    /** An attachment of one of the calling user's homework. */
    private static JsonObject attachment(Store store, Request req, Predicate<JsonObject> which) {
        long userId = Store.num(req.needUser(), "id");
        for (JsonObject h : store.rows("homeworks", x -> Store.num(x, "userId") == userId)) {
            for (JsonElement a : h.getAsJsonArray("attachments")) {
                if (which.test(a.getAsJsonObject())) {
                    return a.getAsJsonObject();
                }
            }
        }
        throw new ApiError("附件不存在");
    }

    /** A homework may be handed in once, before its end time, with a written answer or a picture. */
    private static JsonObject checkSubmit(Store store, Request req) {
        JsonObject h = homework(store, req, "homeworkId");
        if (!"10".equals(Store.text(h, "status"))) {
            throw new ApiError("作业已提交");
        }
        if (LocalDateTime.parse(Store.text(h, "endTime") + ":00", TIME).isBefore(LocalDateTime.now(BEIJING))) {
            throw new ApiError("作业已过截止时间");
        }
        boolean noPicture = !req.params.has("answerImages") || req.params.getAsJsonArray("answerImages").size() == 0;
        if (!req.has("answer") && noPicture) {
            throw new ApiError("请填写作业答案或上传作业图片");
        }
        return h;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new ApiError("日期不正确");
        }
    }

    /** A question as the lists give it, its answer count worked out; with a user, their answers. */
    private static JsonObject question(Store store, JsonObject q, Long answerer) {
        long questionId = Store.num(q, "questionId");
        List<JsonObject> answers = store.rows("answers", a -> Store.num(a, "questionId") == questionId);
        JsonObject out = q.deepCopy();
        out.remove("userId");
        out.addProperty("answerCount", answers.size());
        if (answerer != null) {
            answers.removeIf(a -> Store.num(a, "userId") != answerer);
            out.add("oneAnswers", StartApi.array(answers));
        }
        return out;
    }
}
