// Part of the stand-in for the school's backend API: the question bank (banks, subjects, chapters,
// questions, papers, the daily practice, exercise records, statistics, the user's exams).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Exercise records (table tkRecords) hold their question ids, the answers so far and, once
 * submitted, the grading. A guest's records are kept under the device's uuid and the id of the
 * app's local record. The free trial is days counted from its start, today included:
 * remainingDays is what is left (0 on the day it runs out, -1 after, or with neither trial nor
 * purchase; -2 for a buyer); new exercises are refused once it is -1.
 */
final class TikuApi {
    static final String P = "question/v1/question/front/";
    static final String CHAPTER = "CHAPTER_EXERCISE";
    static final String ORDER = "ORDER_EXERCISE";
    static final String PAPER = "PAPER_EXERCISE";
    static final String DAILY = "DAILY_EXERCISE";
    static final int EXERCISING = 1;
    static final int SUBMITTED = 3;
    static final int EXERCISING_ORDER = 4;
    /** Card states: not done, right, wrong, half right. */
    static final int TODO = 0;
    static final int CORRECT = 1;
    static final int WRONG = 2;
    static final int HALF = 3;
    static final String EXPIRED = "您的试用期已结束，请购买后使用";

    private final Store store;

    private TikuApi(Store store) {
        this.store = store;
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("tiku.json");
        TikuApi api = new TikuApi(store);
        server.tiku(P + "users/statistics", api::userStatistics);
        server.tiku(P + "kbs/count", api::kbCount);
        server.tiku(P + "kbs", api::kbs);
        server.tiku(P + "subjects/{subjectId}/statistics/years/{year}", api::yearTotals);
        server.tiku(P + "subjects/{subjectId}/statistics/years", api::years);
        server.tiku(P + "subjects/{subjectId}/statistics", api::chart);
        server.tiku(P + "subjects/{subjectId}/papers", api::papers);
        server.tiku(P + "subjects/{subjectId}/daily/ranking", api::dailyRanking);
        server.tiku(P + "subjects/{subjectId}/daily/exercises", api::startDaily);
        server.tiku(P + "subjects/{subjectId}/daily", api::daily);
        server.tiku(P + "subjects/{subjectId}", api::subject);
        server.tiku(P + "chapterpoint/findChapterPage", req -> api.chapterPage(req, false));
        server.tiku(P + "chapterpoint/findSectionPage", req -> api.chapterPage(req, true));
        server.tiku(P + "exercises/options", api::options);
        server.tiku(P + "exercises", api::createExercise);
        server.tiku(P + "papers/{paperId}/exercises", api::startPaper);
        server.tiku(P + "papers/{paperId}", api::paper);
        server.tiku(P + "unlogin/records/{recordId}/answers", api::guestAnswers);
        server.tiku(P + "unlogin/records/{recordId}", api::createGuestRecord);
        server.tiku(P + "records/{recordId}/questions", api::recordQuestions);
        server.tiku(P + "records/{recordId}/answers", api::answer);
        server.tiku(P + "records/{recordId}/submit", api::submit);
        server.tiku(P + "records/{recordId}/report", api::report);
        server.tiku(P + "records/{recordId}", req -> summary(api.record(req)));
        server.tiku("question/api/v1/front/exam/queryMyExamList", api::myExams);
        server.tiku("question/api/v1/front/exam/checkExamStatus", api::examIntroduce);
        server.tiku("question/api/v1/front/exam/checkExamCondition", api::examCondition);
        server.tiku("question/api/v1/front/exam/createExamRecord", api::createExamRecord);
        server.tiku("question/api/v1/front/face/commonCheck", api::faceCheck);
        server.tiku("question/api/v1/front/face/addRecord", api::addFaceRecord);
        server.tiku("question/api/v1/front/exam/queryExamFilter", req -> {
            JsonObject data = new JsonObject();
            data.add("examTypes", array(store.rows("tkExamFilter", r -> true)));
            return data;
        });
    }

    // ---- the user, the trial

    static long id(JsonObject row) {
        return Store.num(row, "id");
    }

    /** The days of trial left, see the class comment. */
    int remainingDays(JsonObject user) {
        long userId = id(user);
        if (store.first("tkPurchases", r -> Store.num(r, "userId") == userId) != null) {
            return -2;
        }
        JsonObject trial = store.first("tkTrials", r -> Store.num(r, "userId") == userId);
        if (trial == null) {
            return -1;
        }
        long left = Store.num(trial, "days") - Store.num(trial, "startedDaysAgo");
        return (int) Math.max(-1, left);
    }

    JsonObject needAllowedUser(Request req) {
        JsonObject user = req.needUser();
        if (remainingDays(user) == -1) {
            throw new ApiError(EXPIRED);
        }
        return user;
    }

    // ---- banks and subjects

    JsonObject subjectRow(long subjectId) {
        JsonObject subject = store.byId("tkSubjects", subjectId);
        if (subject == null) {
            throw new ApiError("科目不存在");
        }
        return subject;
    }

    List<JsonObject> logs(long userId, long subjectId) {
        return store.rows("tkStudyLogs", r -> Store.num(r, "userId") == userId
                && (subjectId < 0 || Store.num(r, "subjectId") == subjectId));
    }

    Set<Long> studiedKbIds(long userId) {
        Set<Long> subjects = new LinkedHashSet<>();
        for (JsonObject log : logs(userId, -1)) {
            subjects.add(Store.num(log, "subjectId"));
        }
        for (JsonObject record : store.rows("tkRecords", r -> Store.num(r, "userId") == userId)) {
            subjects.add(Store.num(record, "subjectId"));
        }
        Set<Long> kbs = new LinkedHashSet<>();
        for (long subjectId : subjects) {
            JsonObject subject = store.byId("tkSubjects", subjectId);
            if (subject != null) {
                kbs.add(Store.num(subject, "kbId"));
            }
        }
        return kbs;
    }

    Object userStatistics(Request req) {
        JsonObject user = req.needUser();
        Map<Long, Long> counts = new LinkedHashMap<>();
        for (JsonObject log : store.rows("tkStudyLogs", r -> true)) {
            counts.merge(Store.num(log, "userId"), Store.num(log, "questionCount"), Long::sum);
        }
        long mine = counts.getOrDefault(id(user), 0L);
        long rank = 1 + counts.values().stream().filter(c -> c > mine).count();
        long correct = 0;
        for (JsonObject log : logs(id(user), -1)) {
            correct += Store.num(log, "correctCount");
        }
        JsonObject data = new JsonObject();
        data.addProperty("rank", String.valueOf(rank));
        data.addProperty("questionCount", String.valueOf(mine));
        data.addProperty("accuracy", percent(correct, mine));
        data.addProperty("kbCount", String.valueOf(studiedKbIds(id(user)).size()));
        return data;
    }

    Object kbCount(Request req) {
        JsonObject user = req.needUser();
        JsonObject data = new JsonObject();
        data.addProperty("studiedKbCount", studiedKbIds(id(user)).size());
        data.addProperty("allKbCount", store.table("tkKbs").size());
        data.addProperty("remainingDays", remainingDays(user));
        return data;
    }

    /** type 0: the banks the user has studied; 1: all banks. */
    Object kbs(Request req) {
        List<JsonObject> kbs = store.rows("tkKbs", r -> true);
        if (req.num("type", 1) == 0) {
            Set<Long> studied = studiedKbIds(id(req.needUser()));
            kbs.removeIf(kb -> !studied.contains(id(kb)));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject kb : kbs) {
            JsonObject bean = kb.deepCopy();
            JsonArray subjects = new JsonArray();
            for (JsonObject subject : store.rows("tkSubjects", s -> Store.num(s, "kbId") == id(kb))) {
                subjects.add(subject);
            }
            bean.add("subjects", subjects);
            out.add(bean);
        }
        return page(out, req.num("page", 1), req.num("pageSize", 16));
    }

    Object subject(Request req) {
        JsonObject subject = subjectRow(req.num("subjectId", 0));
        if (req.has("kbId") && req.num("kbId", 0) != Store.num(subject, "kbId")) {
            throw new ApiError("科目不存在");
        }
        JsonObject data = subject.deepCopy();
        data.addProperty("kbName", Store.text(store.byId("tkKbs", Store.num(subject, "kbId")), "kbName"));
        List<JsonObject> questions = questions(q -> Store.num(q, "subjectId") == id(subject));
        data.addProperty("totalQsNum", questions.size());
        JsonObject user = req.user();
        data.addProperty("doneQsNum", user == null ? 0 : answered(user, questions).size());
        return data;
    }

    // ---- chapters and questions

    List<JsonObject> questions(java.util.function.Predicate<JsonObject> filter) {
        return store.rows("tkQuestions", filter);
    }

    /** The questions of a chapter (with its sections) or of a section. */
    List<JsonObject> scope(long chapterId, long sectionId) {
        return questions(q -> sectionId > 0 ? Store.num(q, "sectionId") == sectionId
                : Store.num(q, "chapterId") == chapterId);
    }

    List<JsonObject> records(long userId, java.util.function.Predicate<JsonObject> filter) {
        return store.rows("tkRecords", r -> Store.num(r, "userId") == userId && !r.has("uuid") && filter.test(r));
    }

    /** The ids of the questions that the user has answered in any record. */
    Set<Long> answered(JsonObject user, List<JsonObject> questions) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject q : questions) {
            ids.add(id(q));
        }
        Set<Long> done = new TreeSet<>();
        for (JsonObject record : records(id(user), r -> true)) {
            for (String qid : record.getAsJsonObject("answers").keySet()) {
                if (ids.contains(Long.parseLong(qid))) {
                    done.add(Long.parseLong(qid));
                }
            }
        }
        return done;
    }

    /** The questions whose latest graded answer by the user was not right. */
    Set<Long> wrong(JsonObject user, List<JsonObject> questions) {
        Map<Long, Integer> last = new LinkedHashMap<>();
        for (JsonObject record : records(id(user), r -> r.has("flags"))) {
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("flags").entrySet()) {
                last.put(Long.parseLong(e.getKey()), e.getValue().getAsInt());
            }
        }
        Set<Long> wrong = new TreeSet<>();
        for (JsonObject q : questions) {
            Integer flag = last.get(id(q));
            if (flag != null && flag != CORRECT && flag != TODO) {
                wrong.add(id(q));
            }
        }
        return wrong;
    }

    Object chapterPage(Request req, boolean sections) {
        long subjectId = req.num("subjectId", 0);
        long parentId = sections ? req.num("chapterId", 0) : 0;
        List<JsonObject> rows = store.rows("tkChapters", c -> Store.num(c, "subjectId") == subjectId
                && Store.num(c, "parentId") == parentId);
        rows.sort(Comparator.comparingLong(c -> Store.num(c, "sort")));
        JsonObject user = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject chapter : rows) {
            JsonObject bean = chapter.deepCopy();
            long chapterId = sections ? parentId : id(chapter);
            long sectionId = sections ? id(chapter) : 0;
            int total = scope(chapterId, sectionId).size();
            bean.addProperty("totalQsNum", total);
            bean.addProperty("orderTotalQsNum", total);
            if (user != null) {
                JsonObject last = lastRecord(records(id(user), r -> CHAPTER.equals(Store.text(r, "exerciseType"))
                        && Store.num(r, "chapterId") == chapterId && Store.num(r, "sectionId") == sectionId));
                if (last != null) {
                    bean.addProperty("lastRecordId", id(last));
                    bean.addProperty("lastRecordStatus", Store.num(last, "exerciseStatus"));
                    bean.addProperty("lastRecordModeType", CHAPTER);
                }
                JsonObject order = lastRecord(records(id(user), r -> ORDER.equals(Store.text(r, "exerciseType"))
                        && Store.num(r, "chapterId") == chapterId));
                if (order != null) {
                    bean.addProperty("lastOrderRecordId", id(order));
                    bean.addProperty("lastOrderRecordStatus", Store.num(order, "exerciseStatus"));
                    bean.addProperty("orderDoneQsNum", order.getAsJsonObject("answers").size());
                }
            }
            out.add(bean);
        }
        return page(out, req.num("page", 1), req.num("pageSize", 16));
    }

    static JsonObject lastRecord(List<JsonObject> records) {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    Object options(Request req) {
        List<JsonObject> questions = scope(req.num("chapterId", 0), req.num("sectionId", 0));
        JsonObject user = req.user();
        JsonObject data = new JsonObject();
        data.addProperty("totalQsNum", questions.size());
        data.addProperty("notDoneQsNum", questions.size() - (user == null ? 0 : answered(user, questions).size()));
        data.addProperty("wrongQsNum", user == null ? 0 : wrong(user, questions).size());
        Map<Long, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject q : questions) {
            JsonObject type = types.computeIfAbsent(Store.num(q, "questionType"), t -> {
                JsonObject row = new JsonObject();
                row.addProperty("questionType", t);
                row.addProperty("typeName", Store.text(q, "typeName"));
                row.addProperty("qsNum", 0);
                return row;
            });
            type.addProperty("qsNum", Store.num(type, "qsNum") + 1);
        }
        data.add("qsTypeTemplates", array(new ArrayList<>(types.values())));
        JsonArray canDo = new JsonArray();
        canDo.add(5);
        canDo.add(10);
        canDo.add(20);
        data.add("canDoNum", canDo);
        return data;
    }

    /** The questions of a new exercise: range 0 all, 1 not done, 2 wrong; at most qsNum of them (0: all). */
    List<Long> pick(JsonObject user, long chapterId, long sectionId, long range, long qsNum) {
        List<JsonObject> questions = scope(chapterId, sectionId);
        Set<Long> done = user == null ? Set.of() : answered(user, questions);
        Set<Long> wrong = user == null ? Set.of() : wrong(user, questions);
        List<Long> ids = new ArrayList<>();
        for (JsonObject q : questions) {
            long qid = id(q);
            if (range == 1 && done.contains(qid) || range == 2 && !wrong.contains(qid)) {
                continue;
            }
            if (qsNum <= 0 || ids.size() < qsNum) {
                ids.add(qid);
            }
        }
        if (ids.isEmpty()) {
            throw new ApiError("没有可练习的题目");
        }
        return ids;
    }

    JsonObject newRecord(JsonObject user, long subjectId, long chapterId, long sectionId, String type,
                         String name, List<Long> questionIds) {
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("tkRecords"));
        record.addProperty("userId", user == null ? 0 : id(user));
        record.addProperty("subjectId", subjectId);
        record.addProperty("chapterId", chapterId);
        record.addProperty("sectionId", sectionId);
        record.addProperty("exerciseType", type);
        record.addProperty("exerciseStatus", ORDER.equals(type) ? EXERCISING_ORDER : EXERCISING);
        record.addProperty("name", name);
        record.addProperty("date", LocalDate.now().toString());
        JsonArray ids = new JsonArray();
        questionIds.forEach(ids::add);
        record.add("questionIds", ids);
        record.add("answers", new JsonObject());
        return record;
    }

    String chapterName(long chapterId, long sectionId) {
        JsonObject chapter = store.byId("tkChapters", sectionId > 0 ? sectionId : chapterId);
        return chapter == null ? "章节练习" : Store.text(chapter, "name");
    }

    Object createExercise(Request req) {
        JsonObject user = needAllowedUser(req);
        long subjectId = id(subjectRow(req.num("subjectId", 0)));
        long chapterId = req.num("chapterId", 0);
        long sectionId = req.num("sectionId", 0);
        String type = ORDER.equals(req.str("exerciseType")) ? ORDER : CHAPTER;
        List<Long> ids = ORDER.equals(type) ? pick(user, chapterId, 0, 0, 0)
                : pick(user, chapterId, sectionId, req.num("questionRange", 0), req.num("qsNum", 0));
        JsonObject record = newRecord(user, subjectId, chapterId, ORDER.equals(type) ? 0 : sectionId, type,
                chapterName(chapterId, ORDER.equals(type) ? 0 : sectionId), ids);
        store.add("tkRecords", record);
        return summary(record);
    }

    /**
     * A new record for a course lecture's after-class exercise: all the questions of the question
     * bank's chapter (resourceType CHAPTER) or of its paper (any other type). Returns its id.
     */
    static long afterClassRecord(Store store, JsonObject user, String resourceType, long resourceId) {
        TikuApi api = new TikuApi(store);
        JsonObject record;
        if ("CHAPTER".equals(resourceType)) {
            JsonObject chapter = store.byId("tkChapters", resourceId);
            record = api.newRecord(user, Store.num(chapter, "subjectId"), resourceId, 0, CHAPTER,
                    api.chapterName(resourceId, 0), api.pick(user, resourceId, 0, 0, 0));
        } else {
            record = api.paperRecord(user, api.paperRow(resourceId));
        }
        store.add("tkRecords", record);
        return id(record);
    }

    Object createGuestRecord(Request req) {
        String uuid = req.need("uuid");
        long localId = req.num("recordId", 0);
        store.remove("tkRecords", r -> uuid.equals(Store.text(r, "uuid")) && Store.num(r, "localId") == localId);
        return summary(guestRecord(req, uuid, localId, req.num("questionRange", 0), req.num("qsNum", 0)));
    }

    JsonObject guestRecord(Request req, String uuid, long localId, long range, long qsNum) {
        long chapterId = req.num("chapterId", 0);
        long sectionId = req.num("sectionId", 0);
        long subjectId = id(subjectRow(req.num("subjectId", 0)));
        JsonObject record = newRecord(null, subjectId, chapterId, sectionId, CHAPTER, chapterName(chapterId, sectionId),
                pick(null, chapterId, sectionId, range == 2 ? 0 : range, qsNum));
        record.addProperty("uuid", uuid);
        record.addProperty("localId", localId);
        store.add("tkRecords", record);
        return record;
    }

    // ---- records

    /** The caller's record: the user's by its id, or the guest's by uuid and local id (made when missing). */
    JsonObject record(Request req) {
        long recordId = req.num("recordId", 0);
        JsonObject user = req.user();
        JsonObject record;
        if (user != null) {
            record = store.first("tkRecords", r -> id(r) == recordId && Store.num(r, "userId") == id(user) && !r.has("uuid"));
        } else {
            String uuid = req.need("uuid");
            record = store.first("tkRecords", r -> uuid.equals(Store.text(r, "uuid")) && Store.num(r, "localId") == recordId);
            if (record == null && req.has("subjectId")) {
                record = guestRecord(req, uuid, recordId, 0, 0);
            }
        }
        if (record == null) {
            throw new ApiError("练习记录不存在");
        }
        return record;
    }

    static JsonObject summary(JsonObject record) {
        JsonObject data = new JsonObject();
        data.addProperty("id", record.has("localId") ? Store.num(record, "localId") : id(record));
        data.addProperty("chapterId", Store.num(record, "chapterId"));
        data.addProperty("sectionId", Store.num(record, "sectionId"));
        data.addProperty("exerciseStatus", Store.num(record, "exerciseStatus"));
        data.addProperty("exerciseType", Store.text(record, "exerciseType"));
        return data;
    }

    List<JsonObject> recordQuestionRows(JsonObject record) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement qid : record.getAsJsonArray("questionIds")) {
            JsonObject q = store.byId("tkQuestions", qid.getAsLong());
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    Object recordQuestions(Request req) {
        JsonObject record = record(req);
        boolean submitted = Store.num(record, "exerciseStatus") == SUBMITTED;
        JsonArray questions = new JsonArray();
        for (JsonObject q : recordQuestionRows(record)) {
            JsonObject bean = new JsonObject();
            String qid = String.valueOf(id(q));
            bean.addProperty("id", id(q));
            bean.addProperty("questionType", Store.num(q, "questionType"));
            bean.addProperty("typeName", Store.text(q, "typeName"));
            bean.addProperty("stem", Store.text(q, "stem"));
            bean.add("options", q.get("options"));
            JsonElement answer = record.getAsJsonObject("answers").get(qid);
            if (answer != null) {
                bean.add("userAnswer", answer);
            }
            if (submitted) {
                bean.addProperty("rightAnswer", Store.text(q, "answer"));
                bean.addProperty("analysis", Store.text(q, "analysis"));
                bean.addProperty("correctFlag", Store.num(record.getAsJsonObject("flags"), qid));
            }
            questions.add(bean);
        }
        JsonObject data = summary(record);
        data.addProperty("recordId", data.get("id").getAsLong());
        data.addProperty("name", Store.text(record, "name"));
        data.add("questions", questions);
        return data;
    }

    void putAnswer(JsonObject record, long questionId, String answer) {
        if (Store.num(record, "exerciseStatus") == SUBMITTED) {
            throw new ApiError("本次练习已交卷");
        }
        boolean inRecord = false;
        for (JsonElement qid : record.getAsJsonArray("questionIds")) {
            inRecord |= qid.getAsLong() == questionId;
        }
        if (!inRecord) {
            throw new ApiError("题目不存在");
        }
        record.getAsJsonObject("answers").addProperty(String.valueOf(questionId), answer == null ? "" : answer);
    }

    Object answer(Request req) {
        putAnswer(record(req), req.num("questionId", 0), req.str("answer"));
        return new JsonObject();
    }

    Object guestAnswers(Request req) {
        JsonObject record = record(req);
        JsonElement answers = req.params.get("answers");
        if (answers == null || !answers.isJsonArray()) {
            throw new ApiError("缺少参数answers");
        }
        for (JsonElement e : answers.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            putAnswer(record, Store.num(a, "questionId"), Store.text(a, "answer"));
        }
        return new JsonObject();
    }

    /** A multiple choice with some right keys and no wrong one is half right. */
    static int grade(String answer, String right, long type) {
        if (answer == null || answer.isEmpty()) {
            return TODO;
        }
        if (answer.equals(right)) {
            return CORRECT;
        }
        if (type == 2) {
            for (char c : answer.toCharArray()) {
                if (right.indexOf(c) < 0) {
                    return WRONG;
                }
            }
            return HALF;
        }
        return WRONG;
    }

    Object submit(Request req) {
        JsonObject record = record(req);
        if (Store.num(record, "exerciseStatus") == SUBMITTED) {
            throw new ApiError("本次练习已交卷");
        }
        JsonObject flags = new JsonObject();
        double score = 0;
        double total = 0;
        int done = 0;
        int correct = 0;
        for (JsonObject q : recordQuestionRows(record)) {
            String qid = String.valueOf(id(q));
            JsonElement answer = record.getAsJsonObject("answers").get(qid);
            int flag = grade(answer == null ? null : answer.getAsString(), Store.text(q, "answer"), Store.num(q, "questionType"));
            double qScore = q.get("score").getAsDouble();
            total += qScore;
            score += flag == CORRECT ? qScore : flag == HALF ? qScore / 2 : 0;
            done += flag == TODO ? 0 : 1;
            correct += flag == CORRECT ? 1 : 0;
            flags.addProperty(qid, flag);
        }
        long costTime = req.num("costTime", 0);
        record.add("flags", flags);
        record.addProperty("exerciseStatus", SUBMITTED);
        record.addProperty("score", score);
        record.addProperty("totalScore", total);
        record.addProperty("costTime", costTime);
        record.addProperty("doneQsNum", done);
        record.addProperty("correctQsNum", correct);
        record.addProperty("submitTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        JsonObject user = req.user();
        if (user != null) {
            JsonObject log = new JsonObject();
            log.addProperty("userId", id(user));
            log.addProperty("subjectId", Store.num(record, "subjectId"));
            log.addProperty("date", LocalDate.now().toString());
            log.addProperty("questionCount", done);
            log.addProperty("correctCount", correct);
            log.addProperty("duration", costTime / 60.0);
            store.add("tkStudyLogs", log);
            // the caller's exam-type homework on this paper is handed in with the paper's score
            for (JsonObject h : store.rows("homeworks", h -> Store.num(h, "userId") == id(user) && "10".equals(Store.text(h, "status"))
                    && record.has("paperId") && Store.num(h, "paperId") == Store.num(record, "paperId"))) {
                h.addProperty("status", "1");
                h.addProperty("score", BigDecimal.valueOf(score).stripTrailingZeros().toPlainString());
            }
            if (DAILY.equals(Store.text(record, "exerciseType"))) {
                JsonObject result = new JsonObject();
                result.addProperty("subjectId", Store.num(record, "subjectId"));
                result.addProperty("userId", id(user));
                result.addProperty("stuName", Store.text(user, "name"));
                result.addProperty("userHeadImg", Store.text(user, "headPicMax"));
                result.addProperty("score", score);
                result.addProperty("costTime", costTime);
                result.addProperty("recordId", id(record));
                store.add("tkDailyResults", result);
            }
        }
        return summary(record);
    }

    Object report(Request req) {
        JsonObject record = record(req);
        if (Store.num(record, "exerciseStatus") != SUBMITTED) {
            throw new ApiError("本次练习尚未交卷");
        }
        Map<String, JsonArray> types = new LinkedHashMap<>();
        int no = 0;
        for (JsonObject q : recordQuestionRows(record)) {
            JsonObject card = new JsonObject();
            card.addProperty("questionId", id(q));
            card.addProperty("no", ++no);
            card.addProperty("correctFlag", Store.num(record.getAsJsonObject("flags"), String.valueOf(id(q))));
            types.computeIfAbsent(Store.text(q, "typeName"), t -> new JsonArray()).add(card);
        }
        JsonArray cardTypes = new JsonArray();
        for (Map.Entry<String, JsonArray> e : types.entrySet()) {
            JsonObject type = new JsonObject();
            type.addProperty("customTypeName", e.getKey());
            type.add("questions", e.getValue());
            cardTypes.add(type);
        }
        JsonObject data = new JsonObject();
        data.addProperty("recordId", summary(record).get("id").getAsLong());
        data.addProperty("name", Store.text(record, "name"));
        data.addProperty("submitTime", Store.text(record, "submitTime"));
        data.add("score", record.get("score"));
        data.add("totalScore", record.get("totalScore"));
        data.add("costTime", record.get("costTime"));
        data.add("cardTypes", cardTypes);
        return data;
    }

    // ---- papers

    JsonObject paperRow(long paperId) {
        JsonObject paper = store.byId("tkPapers", paperId);
        if (paper == null) {
            throw new ApiError("试卷不存在");
        }
        return paper;
    }

    JsonObject paperBean(JsonObject paper) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id(paper));
        bean.addProperty("paperName", Store.text(paper, "paperName"));
        double total = 0;
        int count = 0;
        for (JsonElement qid : paper.getAsJsonArray("questionIds")) {
            total += store.byId("tkQuestions", qid.getAsLong()).get("score").getAsDouble();
            count++;
        }
        bean.addProperty("qsNum", count);
        bean.addProperty("totalScore", total);
        return bean;
    }

    Object papers(Request req) {
        long subjectId = id(subjectRow(req.num("subjectId", 0)));
        JsonObject user = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject paper : store.rows("tkPapers", p -> Store.num(p, "subjectId") == subjectId)) {
            JsonObject bean = paperBean(paper);
            JsonObject last = user == null ? null : lastRecord(records(id(user),
                    r -> PAPER.equals(Store.text(r, "exerciseType")) && Store.num(r, "paperId") == id(paper)));
            if (last != null) {
                bean.addProperty("exerciseStatusEnum", Store.num(last, "exerciseStatus"));
                bean.addProperty("lastRecordId", id(last));
                if (last.has("score")) {
                    bean.add("score", last.get("score"));
                    bean.add("costTime", last.get("costTime"));
                }
            }
            out.add(bean);
        }
        return page(out, req.num("page", 1), req.num("pageSize", 16));
    }

    Object paper(Request req) {
        JsonObject paper = paperRow(req.num("paperId", 0));
        JsonObject bean = paperBean(paper);
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonElement qid : paper.getAsJsonArray("questionIds")) {
            JsonObject q = store.byId("tkQuestions", qid.getAsLong());
            JsonObject type = types.computeIfAbsent(Store.text(q, "typeName"), name -> {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.num(q, "questionType"));
                row.addProperty("customTypeName", name);
                row.add("scorePerQs", q.get("score"));
                row.addProperty("qsNum", 0);
                row.addProperty("totalQsScore", 0);
                return row;
            });
            type.addProperty("qsNum", Store.num(type, "qsNum") + 1);
            type.addProperty("totalQsScore", type.get("totalQsScore").getAsDouble() + q.get("score").getAsDouble());
        }
        bean.add("kbPaperqstypeRels", array(new ArrayList<>(types.values())));
        return bean;
    }

    Object startPaper(Request req) {
        JsonObject record = paperRecord(needAllowedUser(req), paperRow(req.num("paperId", 0)));
        store.add("tkRecords", record);
        return summary(record);
    }

    /** A new record of all the paper's questions. */
    JsonObject paperRecord(JsonObject user, JsonObject paper) {
        List<Long> ids = new ArrayList<>();
        paper.getAsJsonArray("questionIds").forEach(e -> ids.add(e.getAsLong()));
        JsonObject record = newRecord(user, Store.num(paper, "subjectId"), 0, 0, PAPER, Store.text(paper, "paperName"), ids);
        record.addProperty("paperId", id(paper));
        return record;
    }

    // ---- the daily practice

    JsonObject dailyPaper(long subjectId) {
        JsonObject daily = store.first("tkDailyPapers", d -> Store.num(d, "subjectId") == subjectId);
        if (daily == null) {
            throw new ApiError("暂无每日一练");
        }
        return daily;
    }

    /** Today's results of the subject, best first (score, then less time). */
    List<JsonObject> todayResults(long subjectId) {
        List<JsonObject> results = store.rows("tkDailyResults", r -> Store.num(r, "subjectId") == subjectId
                && Store.num(r, "daysAgo") == 0);
        results.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("score").getAsDouble())
                .thenComparingLong(r -> Store.num(r, "costTime")));
        return results;
    }

    Object daily(Request req) {
        JsonObject user = req.needUser();
        long subjectId = id(subjectRow(req.num("subjectId", 0)));
        JsonObject daily = dailyPaper(subjectId);
        List<JsonObject> results = todayResults(subjectId);
        JsonObject data = new JsonObject();
        data.addProperty("exerciseStatus", Store.num(daily, "exerciseStatus"));
        data.addProperty("peopleNum", results.size());
        for (int i = 0; i < results.size(); i++) {
            JsonObject result = results.get(i);
            if (Store.num(result, "userId") == id(user)) {
                JsonObject record = store.byId("tkRecords", Store.num(result, "recordId"));
                data.addProperty("id", Store.num(result, "recordId"));
                data.addProperty("rankNum", i + 1);
                data.add("score", result.get("score"));
                data.add("costTime", result.get("costTime"));
                if (record != null) {
                    data.add("doneQsNum", record.get("doneQsNum"));
                    data.add("correctQsNum", record.get("correctQsNum"));
                }
                break;
            }
        }
        String today = LocalDate.now().toString();
        JsonObject open = lastRecord(records(id(user), r -> DAILY.equals(Store.text(r, "exerciseType"))
                && Store.num(r, "subjectId") == subjectId && today.equals(Store.text(r, "date"))
                && Store.num(r, "exerciseStatus") != SUBMITTED));
        data.addProperty("lastRecordId", open == null ? 0 : id(open));
        Set<Long> days = new TreeSet<>();
        for (JsonObject r : store.rows("tkDailyResults", r -> Store.num(r, "userId") == id(user))) {
            days.add(Store.num(r, "daysAgo"));
        }
        data.addProperty("accumulatedDays", days.size());
        return data;
    }

    Object dailyRanking(Request req) {
        List<JsonObject> results = todayResults(id(subjectRow(req.num("subjectId", 0))));
        JsonArray out = new JsonArray();
        for (int i = 0; i < results.size(); i++) {
            JsonObject row = results.get(i).deepCopy();
            row.addProperty("rankNum", i + 1);
            row.addProperty("isBlack", false);
            out.add(row);
        }
        return out;
    }

    Object startDaily(Request req) {
        JsonObject user = needAllowedUser(req);
        long subjectId = id(subjectRow(req.num("subjectId", 0)));
        JsonObject daily = dailyPaper(subjectId);
        if (Store.num(daily, "exerciseStatus") == 2) {
            throw new ApiError("今日测评已停止");
        }
        if (store.first("tkDailyResults", r -> Store.num(r, "subjectId") == subjectId
                && Store.num(r, "userId") == id(user) && Store.num(r, "daysAgo") == 0) != null) {
            throw new ApiError("今日已完成练习");
        }
        List<Long> ids = new ArrayList<>();
        daily.getAsJsonArray("questionIds").forEach(e -> ids.add(e.getAsLong()));
        JsonObject record = newRecord(user, subjectId, 0, 0, DAILY, "每日一练", ids);
        store.add("tkRecords", record);
        return summary(record);
    }

    // ---- statistics

    static String percent(long part, long all) {
        return all == 0 ? "0" : String.valueOf(Math.round(part * 10000.0 / all) / 100.0);
    }

    List<JsonObject> yearLogs(Request req, long year) {
        JsonObject user = req.needUser();
        long subjectId = id(subjectRow(req.num("subjectId", 0)));
        return store.rows("tkStudyLogs", r -> Store.num(r, "userId") == id(user) && Store.num(r, "subjectId") == subjectId
                && (year < 0 || LocalDate.parse(Store.text(r, "date")).getYear() == year));
    }

    Object years(Request req) {
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonObject log : yearLogs(req, -1)) {
            years.add(LocalDate.parse(Store.text(log, "date")).getYear());
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        years.forEach(list::add);
        data.add("academicYears", list);
        data.addProperty("cur", Math.max(0, years.size() - 1));
        return data;
    }

    static JsonObject totals(List<JsonObject> logs) {
        long count = 0;
        long correct = 0;
        double duration = 0;
        for (JsonObject log : logs) {
            count += Store.num(log, "questionCount");
            correct += Store.num(log, "correctCount");
            duration += log.get("duration").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.addProperty("questionCount", count);
        data.addProperty("accuracy", Double.parseDouble(percent(correct, count)));
        data.addProperty("duration", Math.round(duration * 10) / 10.0);
        return data;
    }

    Object yearTotals(Request req) {
        JsonObject data = totals(yearLogs(req, req.num("year", 0)));
        data.addProperty("duration", (long) data.get("duration").getAsDouble());
        return data;
    }

    /** The year's totals by week of the year (mark week) or by month (mark month), in order. */
    Object chart(Request req) {
        boolean month = "month".equals(req.str("mark"));
        TreeMap<Integer, List<JsonObject>> groups = new TreeMap<>();
        for (JsonObject log : yearLogs(req, req.num("academicYear", 0))) {
            LocalDate date = LocalDate.parse(Store.text(log, "date"));
            int key = month ? date.getMonthValue() : date.get(WeekFields.ISO.weekOfWeekBasedYear());
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(log);
        }
        JsonObject statistics = new JsonObject();
        for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet()) {
            statistics.add(String.valueOf(e.getKey()), totals(e.getValue()));
        }
        JsonObject data = new JsonObject();
        data.add("statistics", statistics);
        return data;
    }

    // ---- the user's exams

    Object myExams(Request req) {
        JsonObject user = req.needUser();
        long type = req.num("examType", 0);
        long state = req.num("examState", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject exam : store.rows("tkMyExams", e -> Store.num(e, "userId") == id(user)
                && (type == 0 || Store.num(e, "examType") == type) && (state == 0 || Store.num(e, "examState") == state))) {
            JsonObject bean = exam.deepCopy();
            JsonObject done = lastRecord(records(id(user), r -> Store.num(r, "examId") == Store.num(exam, "examId") && r.has("score")));
            if (done != null) {
                bean.add("score", done.get("score"));
            }
            JsonObject typeRow = store.first("tkExamFilter", f -> Store.num(f, "examType") == Store.num(exam, "examType"));
            bean.addProperty("examTypeName", Store.text(typeRow, "examTypeName"));
            for (JsonElement s : typeRow.getAsJsonArray("statuses")) {
                if (Store.num(s.getAsJsonObject(), "examStatus") == Store.num(exam, "examState")) {
                    bean.addProperty("examStateName", Store.text(s.getAsJsonObject(), "examStatusName"));
                }
            }
            out.add(bean);
        }
        return page(out, req.num("pageIndex", 1), req.num("pageSize", 16));
    }

    // ---- an exam: its introduction, what stands before it, its record, the face check

    /** The caller's exam (a row of tkMyExams) named by examId, or by targetId. */
    JsonObject myExam(Request req) {
        long userId = id(req.needUser());
        long examId = req.num("examId", req.num("targetId", 0));
        JsonObject exam = store.first("tkMyExams", e -> Store.num(e, "userId") == userId && Store.num(e, "examId") == examId);
        if (exam == null) {
            throw new ApiError("考试不存在");
        }
        return exam;
    }

    /** The exam with its paper's question types (count and score of each). */
    Object examIntroduce(Request req) {
        JsonObject exam = myExam(req);
        JsonObject params = new JsonObject();
        params.addProperty("paperId", Store.num(exam, "paperId"));
        JsonObject paper = (JsonObject) paper(new Request(req.server, req.path, params, req.token));
        JsonArray types = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("kbPaperqstypeRels")) {
            JsonObject type = new JsonObject();
            type.add("questionTypeName", e.getAsJsonObject().get("customTypeName"));
            type.add("questionTypeNumber", e.getAsJsonObject().get("qsNum"));
            type.add("questionScore", e.getAsJsonObject().get("totalQsScore"));
            types.add(type);
        }
        JsonObject data = exam.deepCopy();
        data.add("introduceDTOList", types);
        return data;
    }

    /** The caller's exam, refused unless it is on (state 2). */
    JsonObject openExam(Request req) {
        JsonObject exam = myExam(req);
        long state = Store.num(exam, "examState");
        if (state != 2) {
            throw new ApiError(state == 1 ? "考试未开始" : "考试已结束");
        }
        return exam;
    }

    /** An exam sold as a question-bank good (keyed by its id) must have a paid order of the user. */
    boolean bought(JsonObject exam) {
        String key = String.valueOf(Store.num(exam, "examId"));
        JsonObject good = store.first("commodities", c -> "TIKU".equals(Store.text(c, "commdityType")) && key.equals(Store.text(c, "key")));
        return good == null || store.first("orders", o -> Store.num(o, "userId") == Store.num(exam, "userId")
                && Store.num(o, "commodityId") == id(good) && PayApi.PAY_SUCCESS.equals(Store.text(o, "status"))) != null;
    }

    boolean protocolSigned(JsonObject exam) {
        return Store.num(exam, "protocolId") == 0 || store.first("protocolSigns", s -> Store.num(s, "userId") == Store.num(exam, "userId")
                && Store.num(s, "protocolId") == Store.num(exam, "protocolId") && Store.num(s, "productId") == Store.num(exam, "examId")) != null;
    }

    boolean facePassed(JsonObject exam) {
        return !exam.has("faceVerify") || store.first("tkFaceRecords", r -> Store.num(r, "userId") == Store.num(exam, "userId")
                && Store.num(r, "targetId") == Store.num(exam, "examId") && r.get("passed").getAsBoolean()) != null;
    }

    Object examCondition(Request req) {
        JsonObject exam = openExam(req);
        JsonObject data = new JsonObject();
        data.addProperty("needBuy", !bought(exam));
        data.addProperty("needProtocol", !protocolSigned(exam));
        return data;
    }

    /** A new record of all the exam's paper, once every condition is met. */
    Object createExamRecord(Request req) {
        JsonObject exam = openExam(req);
        if (!bought(exam) || !protocolSigned(exam) || !facePassed(exam)) {
            throw new ApiError("未满足考试条件");
        }
        JsonObject record = paperRecord(req.needUser(), paperRow(Store.num(exam, "paperId")));
        record.addProperty("exerciseType", "EXAM");
        record.addProperty("examId", Store.num(exam, "examId"));
        record.addProperty("name", Store.text(exam, "examName"));
        store.add("tkRecords", record);
        return summary(record);
    }

    Object faceCheck(Request req) {
        JsonObject exam = myExam(req);
        JsonObject data = new JsonObject();
        data.addProperty("needVerify", exam.has("faceVerify"));
        data.addProperty("verified", facePassed(exam));
        data.addProperty("message", "本场考试需先通过人脸验证");
        return data;
    }

    /** A face check's record: passed only with a passed comparison and no error. */
    Object addFaceRecord(Request req) {
        JsonObject exam = myExam(req);
        JsonElement auth = req.params.get("faceAuthentication");
        JsonObject record = new JsonObject();
        record.addProperty("userId", Store.num(exam, "userId"));
        record.addProperty("targetId", Store.num(exam, "examId"));
        record.addProperty("isExamBefore", req.str("isExamBefore"));
        record.addProperty("errorCode", req.str("errorCode"));
        record.addProperty("passed", !req.has("errorCode") && auth != null && auth.isJsonObject()
                && auth.getAsJsonObject().has("passed") && auth.getAsJsonObject().get("passed").getAsBoolean());
        store.add("tkFaceRecords", record);
        return new JsonObject();
    }

    // ---- helpers

    static JsonObject page(List<JsonObject> rows, long page, long pageSize) {
        JsonObject paged = Store.page(rows, page, pageSize);
        JsonObject data = new JsonObject();
        data.add("records", paged.get("list"));
        data.add("total", paged.get("total"));
        return data;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
