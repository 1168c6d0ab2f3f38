// Part of the stand-in for the school's backend API: the exam sign-up service (a user's sign-ups, their exams, forms, uploads and saves).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * From seed/signup.json: exams with their form fields and options, and each user's sign-ups with
 * the values saved. Answers {success, code, message, data}. An exam's state comes from its times
 * (-1 ended, 0 not started, 1 open); an ended one is not saved. Material state: 3 approved, 2
 * every required field filled, else 0.
 */
final class SignupApi {
    private SignupApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("signup.json");

        server.tiku("signUp/myList", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject signUp : store.rows("signUps", s -> Store.num(s, "userId") == userId)) {
                JsonObject exam = exam(store, signUp);
                JsonObject row = new JsonObject();
                row.add("id", signUp.get("id"));
                for (String field : new String[]{"name", "provinceName", "siteName", "startTime", "endTime"}) {
                    row.add(field, exam.get(field));
                }
                row.addProperty("startFlag", status(exam) != 0);
                row.addProperty("dueFlag", status(exam) < 0);
                row.addProperty("materialCompleteStatus", material(store, signUp));
                rows.add(row);
            }
            return ok(Store.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10)).get("list"));
        });
        server.tiku("signUp/detail", req -> {
            JsonObject exam = exam(store, signUp(store, req));
            JsonObject data = new JsonObject();
            for (String field : new String[]{"name", "signUpNotice", "examSite", "provinceName", "endTime"}) {
                data.add(field, exam.get(field));
            }
            data.addProperty("status", status(exam));
            return ok(data);
        });
        server.tiku("signUp/form", req -> {
            JsonObject signUp = signUp(store, req);
            JsonObject exam = exam(store, signUp);
            JsonObject data = new JsonObject();
            data.addProperty("startFlag", status(exam) != 0);
            data.addProperty("dueFlag", status(exam) < 0);
            data.add("startTime", exam.get("startTime"));
            data.add("endTime", exam.get("endTime"));
            JsonArray fields = new JsonArray();
            for (JsonObject field : fields(store, signUp)) {
                JsonObject row = field.deepCopy();
                row.add("options", StartApi.array(store.rows("signUpOptions", o -> Store.num(o, "fieldId") == Store.num(field, "id"))));
                row.addProperty("value", value(signUp, field));
                fields.add(row);
            }
            data.add("fields", fields);
            return ok(data);
        });
        server.tiku("signUp/upload", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", MineApi.upload(req, "signup_" + Store.num(req.needUser(), "id")));
            return ok(data);
        });
        server.tiku("signUp/save", req -> {
            JsonObject signUp = signUp(store, req);
            if (status(exam(store, signUp)) < 0) {
                throw new ApiError("报名已结束");
            }
            JsonObject values = signUp.getAsJsonObject("values");
            for (JsonElement e : req.params.getAsJsonArray("fields")) {
                JsonObject given = e.getAsJsonObject();
                JsonObject field = store.first("signUpFields", f -> Store.num(f, "id") == Store.num(given, "fieldId")
                        && Store.num(f, "examId") == Store.num(signUp, "examId"));
                String value = given.has("value") ? Store.text(given, "value") : "";
                if (field == null || (Store.num(field, "type") == 2 && !value.isEmpty()
                        && store.first("signUpOptions", o -> Store.num(o, "fieldId") == Store.num(field, "id") && value.equals(Store.text(o, "id"))) == null)) {
                    throw new ApiError("报考资料不正确");
                }
                values.addProperty(Store.text(field, "id"), value);
            }
            return ok(new JsonObject());
        });
    }

    /** The data with success beside code and message, as the sign-up beans read it. */
    private static StandInServer.Envelope ok(JsonElement data) {
        JsonObject beside = new JsonObject();
        beside.addProperty("success", true);
        return new StandInServer.Envelope(data, beside);
    }

    /** The caller's sign-up whose id is the parameter id. */
    private static JsonObject signUp(Store store, Request req) {
        JsonObject signUp = store.byId("signUps", req.num("id", 0));
        if (signUp == null || Store.num(signUp, "userId") != Store.num(req.needUser(), "id")) {
            throw new ApiError("报名不存在");
        }
        return signUp;
    }

    private static JsonObject exam(Store store, JsonObject signUp) {
        return store.byId("signUpExams", Store.num(signUp, "examId"));
    }

    private static List<JsonObject> fields(Store store, JsonObject signUp) {
        return store.rows("signUpFields", f -> Store.num(f, "examId") == Store.num(signUp, "examId"));
    }

    private static String value(JsonObject signUp, JsonObject field) {
        String value = Store.text(signUp.getAsJsonObject("values"), Store.text(field, "id"));
        return value == null ? "" : value;
    }

    /** -1 past the end time, 0 before the start time, else 1. */
    private static int status(JsonObject exam) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        return now.compareTo(Store.text(exam, "endTime")) > 0 ? -1 : now.compareTo(Store.text(exam, "startTime")) < 0 ? 0 : 1;
    }

    private static int material(Store store, JsonObject signUp) {
        if (signUp.has("approved") && signUp.get("approved").getAsBoolean()) {
            return 3;
        }
        for (JsonObject field : fields(store, signUp)) {
            if (field.get("required").getAsBoolean() && value(signUp, field).isEmpty()) {
                return 0;
            }
        }
        return 2;
    }
}
