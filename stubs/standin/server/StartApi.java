// Part of the stand-in for the school's backend API: what the app's start asks for.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * app/startConfig answers the school named by the request (its id, else its domain, else the
 * company's default school) with its company's schools, system switches, login policy, bottom
 * menu, template and ads.
 */
final class StartApi {
    static void register(StandInServer server) {
        Store store = server.store;
        store.load("start.json");
        server.api("app/startConfig", req -> {
            JsonObject school = null;
            long schoolId = req.num("schoolId", -1);
            if (schoolId > 0) {
                school = store.byId("schools", schoolId);
            } else if (req.has("domain")) {
                school = store.first("schools", s -> req.str("domain").equals(Store.text(s, "url")));
            }
            if (school == null) {
                school = store.first("schools", s -> s.has("isDefault") && s.get("isDefault").getAsBoolean());
            }
            if (school == null) {
                // None named and none preset: only the company's schools, for the user to choose from.
                JsonObject any = store.first("schools", s -> true);
                if (any == null) {
                    throw new ApiError("学校不存在");
                }
                JsonObject data = new JsonObject();
                data.add("schools", array(store.rows("schools", s -> Store.num(s, "companyId") == Store.num(any, "companyId"))));
                return data;
            }
            final long id = Store.num(school, "id");
            final long companyId = Store.num(school, "companyId");
            JsonObject data = new JsonObject();
            data.add("school", school);
            data.add("schools", array(store.rows("schools", s -> Store.num(s, "companyId") == companyId)));
            data.add("sysConfig", store.first("sysConfigs", c -> Store.num(c, "schoolId") == id));
            data.add("redirectLoginConfig", store.first("redirectLoginConfigs", c -> Store.num(c, "schoolId") == id));
            data.add("menus", array(store.rows("menus", m -> Store.num(m, "schoolId") == id)));
            data.add("templateStyle", store.first("templateStyles", t -> Store.num(t, "schoolId") == id));
            data.add("ads", array(store.rows("ads", a -> Store.num(a, "companyId") == companyId
                    && (Store.num(a, "schoolId") == 0 || Store.num(a, "schoolId") == id))));
            return data;
        });
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row);
        }
        return array;
    }
}
