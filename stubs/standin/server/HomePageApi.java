// Part of the stand-in for the school's backend API: the school's home page.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * app/mainPage answers the home sections of the caller's school (tSchoolId, else the default
 * school): its home layout number (templateStyles' homeMode) as templateStyle, its subjects
 * (homeItems) with their courses and packages by category, the teachers, the open Q&amp;A and,
 * where the school runs a question bank, the bank's subjects. Of its courses, those members get
 * (memberFlag) are the VIP ones, those flagged recommendFlag the recommended ones and the three with
 * most learners the hot ones; its packages flagged recommendFlag the recommended ones. Its news
 * (by schoolId) and the open courses of its subjects (itemOneId) come from news.json.
 */
final class HomePageApi {
    static void register(StandInServer server) {
        Store store = server.store;
        store.load("news.json");
        server.api("app/mainPage", req -> {
            long schoolId = req.num("tSchoolId", 0);
            JsonObject school = schoolId > 0 ? store.byId("schools", schoolId)
                    : store.first("schools", s -> s.has("isDefault") && s.get("isDefault").getAsBoolean());
            if (school == null) {
                throw new ApiError("学校不存在");
            }
            long id = Store.num(school, "id");
            JsonObject style = store.first("templateStyles", t -> Store.num(t, "schoolId") == id);
            JsonObject page = new JsonObject();
            page.addProperty("templateStyle", String.valueOf(style == null ? 1 : Store.num(style, "homeMode")));
            JsonArray items = StartApi.array(store.rows("homeItems", i -> Store.num(i, "schoolId") == id));
            JsonArray courses = new JsonArray();
            JsonArray packages = new JsonArray();
            Set<String> codes = new HashSet<>();
            Set<Long> itemIds = new HashSet<>();
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                String code = Store.text(item, "categoryCode");
                codes.add(code);
                itemIds.add(Store.num(item, "id"));
                for (JsonObject course : store.rows("courses", c -> code.equals(Store.text(c, "categoryCode")))) {
                    JsonObject row = course.deepCopy();
                    row.addProperty("itemOneName", Store.text(item, "itemName"));
                    courses.add(row);
                }
                packages.addAll(StartApi.array(store.rows("coursePackages", p -> code.equals(Store.text(p, "categoryCode")))));
            }
            page.add("itemList", items);
            page.add("course", courses);
            page.add("classPackage", packages);
            List<JsonObject> own = store.rows("courses", c -> codes.contains(Store.text(c, "categoryCode")));
            // the member and recommended rows carry the cover under the name that layouts 1 and 5 read too
            List<JsonObject> covered = own.stream().map(c -> {
                JsonObject row = c.deepCopy();
                row.add("coverUrl", c.get("cover"));
                return row;
            }).collect(Collectors.toList());
            page.add("vipCourse", StartApi.array(covered.stream().filter(c -> Store.num(c, "memberFlag") == 1).collect(Collectors.toList())));
            page.add("recomCourse", StartApi.array(covered.stream().filter(c -> Store.num(c, "recommendFlag") == 1).collect(Collectors.toList())));
            own.sort(Comparator.comparingLong(c -> -Store.num(c, "baseNums") - Store.num(c, "buyNums")));
            page.add("hotCourse", StartApi.array(own.subList(0, Math.min(3, own.size()))));
            page.add("recomClassPackage", StartApi.array(store.rows("coursePackages",
                    p -> codes.contains(Store.text(p, "categoryCode")) && Store.num(p, "recommendFlag") == 1)));
            page.add("newsList", StartApi.array(store.rows("news", n -> Store.num(n, "schoolId") == id)));
            page.add("openCourse", StartApi.array(store.rows("openCourses", o -> itemIds.contains(Store.num(o, "itemOneId")))));
            JsonArray teachers = new JsonArray();
            store.rows("teachers", t -> true).forEach(t -> teachers.add(HomeApi.teacher(store, t)));
            page.add("teachers", teachers);
            JsonArray questions = new JsonArray();
            for (JsonObject q : store.rows("questions", q -> true)) {
                long questionId = Store.num(q, "questionId");
                JsonObject asker = store.byId("users", Store.num(q, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", questionId);
                row.addProperty("questionTitle", Store.text(q, "questionTitle"));
                row.addProperty("userName", asker == null ? "" : Store.text(asker, "name"));
                row.addProperty("launchTime", Store.text(q, "createTime"));
                row.addProperty("answerCount", store.rows("answers", a -> Store.num(a, "questionId") == questionId).size());
                questions.add(row);
            }
            page.add("questions", questions);
            JsonArray banks = new JsonArray();
            if (Store.num(school, "useQuestionBank") == 1) {
                for (JsonObject subject : store.rows("tkSubjects", s -> true)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.num(subject, "id"));
                    row.addProperty("kbId", Store.num(subject, "kbId"));
                    row.addProperty("tikuName", Store.text(subject, "subjectName"));
                    banks.add(row);
                }
            }
            page.add("tikuList", banks);
            return page;
        });
    }
}
