// Part of the stand-in for the school's backend API: training plans, their stages and courses,
// and the user's favourite plans.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Plans on sale are listed and searched by name and category, a page at a time. Whether the
 * caller has bought a plan, and whether that purchase has run out, come from the stored
 * purchases; a plan that makes its stages be learnt in order keeps a stage locked until the ones
 * before it are learnt. A favourite is added or removed on request; a paid order of a plan
 * buys it.
 */
final class PlanApi {
    static final String ON_SALE = "CLASS_ON_SALE";
    static final long DAY = 24L * 3600 * 1000;

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("plan.json");

        server.api("course/classPackage/category/list", req -> {
            JsonArray tops = new JsonArray();
            for (JsonObject row : store.rows("planCategories", c -> Store.num(c, "parentId") == 0)) {
                JsonObject top = row.deepCopy();
                top.add("childList", StartApi.array(store.rows("planCategories", c -> Store.num(c, "parentId") == Store.num(row, "id"))));
                tops.add(top);
            }
            return tops;
        });

        server.api("course/api/plan/page", req -> {
            JsonObject user = req.user();
            String name = req.str("name");
            long categoryId = req.num("categoryId", 0);
            List<JsonObject> rows = store.rows("plans", p -> ON_SALE.equals(Store.text(p, "publishStatus"))
                    && (name == null || Store.text(p, "name").contains(name))
                    && (categoryId == 0 || inCategory(store, p, categoryId)));
            long limit = req.num("limit", 10);
            JsonObject page = Store.page(rows, req.num("pageNum", 1), limit);
            JsonArray records = new JsonArray();
            for (JsonElement row : page.getAsJsonArray("list")) {
                records.add(planFor(store, user, row.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.add("total", page.get("total"));
            return data;
        });

        server.api("course/api/plan/detail", req -> planFor(store, req.user(), plan(store, req)));

        server.api("course/api/plan/stages", req -> {
            JsonObject user = req.user();
            JsonObject plan = plan(store, req);
            boolean inOrder = plan.has("orderLearn") && plan.get("orderLearn").getAsBoolean();
            JsonArray allStage = new JsonArray();
            JsonObject map = new JsonObject();
            boolean earlierUnfinished = false;
            for (JsonElement e : plan.getAsJsonArray("stages")) {
                JsonObject row = e.getAsJsonObject();
                boolean locked = inOrder && earlierUnfinished;
                JsonArray courses = courses(store, user, row.getAsJsonArray("classTypeIds"), locked);
                int sum = 0;
                for (JsonElement c : courses) {
                    sum += Integer.parseInt(Store.text(c.getAsJsonObject(), "ctLearnCount"));
                }
                int percent = courses.size() == 0 ? 100 : sum / courses.size();
                earlierUnfinished |= percent < 100;
                JsonObject stage = new JsonObject();
                stage.add("id", row.get("id"));
                stage.add("title", row.get("title"));
                stage.addProperty("limitLearn", locked);
                stage.addProperty("stageLearnPercent", String.valueOf(percent));
                stage.add("classTypes", courses);
                allStage.add(stage);
                map.add(Store.text(row, "title"), courses);
            }
            JsonObject data = new JsonObject();
            data.add("allStage", allStage);
            data.add("map", map);
            data.add("outStage", courses(store, user, plan.getAsJsonArray("outStageClassTypeIds"), false));
            return data;
        });

        server.api("course/api/plan/collect/plan", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> mine = store.rows("planCollections", c -> Store.num(c, "userId") == Store.num(user, "id"));
            JsonObject page = Store.page(mine, req.num("pageIndex", 1), req.num("pageSize", 20));
            JsonArray records = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject plan = store.byId("plans", Store.num(e.getAsJsonObject(), "planId"));
                JsonObject record = new JsonObject();
                record.add("classPackageId", plan.get("id"));
                record.add("packageName", plan.get("name"));
                record.add("coverUrl", plan.get("cover"));
                record.add("publishStatus", plan.get("publishStatus"));
                record.add("baseNum", plan.get("baseNum"));
                record.add("buyNum", plan.get("signUp"));
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return data;
        });

        server.api("coursePackage/collClassPackage", req -> {
            long userId = Store.num(req.needUser(), "id");
            long planId = Store.num(plan(store, req.num("cpId", 0)), "id");
            if (store.first("planCollections", c -> Store.num(c, "userId") == userId && Store.num(c, "planId") == planId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("planId", planId);
                store.add("planCollections", row);
            }
            return new JsonObject();
        });

        server.api("coursePackage/delCollClassPackage", req -> {
            JsonObject user = req.needUser();
            if (!req.params.has("cpId") || !req.params.get("cpId").isJsonArray()) {
                throw new ApiError("缺少参数cpId");
            }
            for (JsonElement id : req.params.getAsJsonArray("cpId")) {
                store.remove("planCollections", c -> Store.num(c, "userId") == Store.num(user, "id")
                        && Store.num(c, "planId") == id.getAsLong());
            }
            return new JsonObject();
        });
    }

    private static JsonObject plan(Store store, Request req) {
        return plan(store, req.num("id", 0));
    }

    private static JsonObject plan(Store store, long id) {
        JsonObject plan = store.byId("plans", id);
        if (plan == null) {
            throw new ApiError("培训计划不存在");
        }
        return plan;
    }

    private static boolean inCategory(Store store, JsonObject plan, long categoryId) {
        long own = Store.num(plan, "categoryId");
        JsonObject category = store.byId("planCategories", own);
        return own == categoryId || (category != null && Store.num(category, "parentId") == categoryId);
    }

    /** The plan as the caller sees it: bought (and until when), or run out, and the counts. */
    private static JsonObject planFor(Store store, JsonObject user, JsonObject row) {
        JsonObject plan = row.deepCopy();
        JsonArray stages = (JsonArray) plan.remove("stages");
        JsonArray outStage = (JsonArray) plan.remove("outStageClassTypeIds");
        int courses = outStage == null ? 0 : outStage.size();
        for (JsonElement stage : stages == null ? new JsonArray() : stages) {
            courses += stage.getAsJsonObject().getAsJsonArray("classTypeIds").size();
        }
        plan.addProperty("stageCount", stages == null ? 0 : stages.size());
        plan.addProperty("courseCount", String.valueOf(courses));
        JsonObject purchase = user == null ? null : store.first("planPurchases", p -> Store.num(p, "userId") == Store.num(user, "id")
                && Store.num(p, "planId") == Store.num(row, "id"));
        long end = purchase == null ? 0 : Store.num(purchase, "buyTime") + Store.num(row, "validityDay") * DAY;
        boolean endless = Store.num(row, "validityFlag") != 1 || Store.num(row, "validityDay") == 0;
        boolean runOut = purchase != null && !endless && end < System.currentTimeMillis();
        plan.addProperty("buyFlag", purchase != null && !runOut ? 1 : 0);
        plan.addProperty("outDateFlag", runOut ? 1 : 0);
        plan.addProperty("hasCol", user != null && store.first("planCollections", c -> Store.num(c, "userId") == Store.num(user, "id")
                && Store.num(c, "planId") == Store.num(row, "id")) != null);
        if (purchase != null && !endless) {
            plan.addProperty("yxq", "至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(end)));
        }
        return plan;
    }

    /** A paid order of the plan: the user has bought it from now on, and learns it among her plans. */
    static void bought(Store store, JsonObject user, JsonObject plan) {
        long userId = Store.num(user, "id");
        store.remove("planPurchases", p -> Store.num(p, "userId") == userId && Store.num(p, "planId") == Store.num(plan, "id"));
        JsonObject purchase = new JsonObject();
        purchase.addProperty("userId", userId);
        purchase.addProperty("planId", Store.num(plan, "id"));
        purchase.addProperty("buyTime", System.currentTimeMillis());
        store.add("planPurchases", purchase);
    }

    /** A bought plan as the user's plans list it: 1 learning, 2 run out, 3 taken off sale; its progress is its courses'. */
    static JsonObject mine(Store store, JsonObject user, long planId) {
        JsonObject row = plan(store, planId);
        JsonObject shown = planFor(store, user, row);
        JsonArray ids = new JsonArray();
        for (JsonElement stage : row.getAsJsonArray("stages")) {
            ids.addAll(stage.getAsJsonObject().getAsJsonArray("classTypeIds"));
        }
        ids.addAll(row.getAsJsonArray("outStageClassTypeIds"));
        int sum = 0;
        for (JsonElement c : courses(store, user, ids, false)) {
            sum += Integer.parseInt(Store.text(c.getAsJsonObject(), "ctLearnCount"));
        }
        JsonObject mine = new JsonObject();
        mine.add("id", row.get("id"));
        mine.add("name", row.get("name"));
        mine.add("cover", row.get("cover"));
        mine.addProperty("status", !ON_SALE.equals(Store.text(row, "publishStatus")) ? 3 : Store.num(shown, "outDateFlag") == 1 ? 2 : 1);
        mine.addProperty("totalPercent", String.valueOf(ids.size() == 0 ? 0 : sum / ids.size()));
        mine.addProperty("yxq", shown.has("yxq") ? "有效期" + Store.text(shown, "yxq") : "");
        return mine;
    }

    /** The plan's courses with the caller's progress in them, all locked when the stage is. */
    private static JsonArray courses(Store store, JsonObject user, JsonArray ids, boolean locked) {
        JsonArray courses = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject course = store.first("courses", c -> Store.num(c, "classTypeId") == id.getAsLong()).deepCopy();
            JsonObject progress = user == null ? null : store.first("planCourseProgress", p -> Store.num(p, "userId") == Store.num(user, "id")
                    && Store.num(p, "classTypeId") == id.getAsLong());
            course.addProperty("ctLearnCount", progress == null ? "0" : Store.text(progress, "percent"));
            course.addProperty("limitLearn", locked);
            courses.add(course);
        }
        return courses;
    }
}
