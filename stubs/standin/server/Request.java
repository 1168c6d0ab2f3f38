// Part of the stand-in for the school's backend API: one call's parameters and caller.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The parameters of a call (the JSON body and the query together) and the caller's token.
 */
public class Request {
    public final StandInServer server;
    public final String path;
    public final JsonObject params;
    public final String token;

    Request(StandInServer server, String path, JsonObject params, String token) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    public boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public String str(String name) {
        return has(name) ? params.get(name).getAsString() : null;
    }

    /** The parameter, or a refusal naming what is missing. */
    public String need(String name) {
        if (!has(name)) {
            throw new ApiError("缺少参数" + name);
        }
        return str(name);
    }

    public long num(String name, long otherwise) {
        if (!has(name)) {
            return otherwise;
        }
        try {
            return Long.parseLong(params.get(name).getAsString().trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数" + name + "不正确");
        }
    }

    /** The logged-in user who made the call, or null. */
    public JsonObject user() {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return server.store.first("users", u -> token.equals(Store.text(u, "token")));
    }

    /** The logged-in user, or a refusal. */
    public JsonObject needUser() {
        JsonObject user = user();
        if (user == null) {
            throw new ApiError(2, "请先登录");
        }
        return user;
    }
}
