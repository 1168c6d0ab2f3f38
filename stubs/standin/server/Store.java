// Part of the stand-in for the school's backend API: its data, loaded from the seed files and
// changed by the calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Named tables of JSON rows. Each seed file (standin/server/seed/NAME.json on the class path) is
 * an object of tables; loading one adds its rows.
 */
public class Store {
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();

    public void load(String seed) {
        try (InputStream in = Store.class.getResourceAsStream("seed/" + seed)) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed " + seed, e);
        }
    }

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonObject first(String name, Predicate<JsonObject> filter) {
        List<JsonObject> rows = rows(name, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String name, long id) {
        return first(name, r -> r.has("id") && r.get("id").getAsLong() == id);
    }

    public void add(String name, JsonObject row) {
        table(name).add(row);
    }

    public boolean remove(String name, Predicate<JsonObject> filter) {
        JsonArray table = table(name);
        boolean removed = false;
        for (int i = table.size() - 1; i >= 0; i--) {
            if (filter.test(table.get(i).getAsJsonObject())) {
                table.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** The next free id of a table. */
    public long nextId(String name) {
        long max = 0;
        for (JsonElement e : table(name)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** Rows pageIndex (from 1) of pageSize, as {total, pages, pageIndex, list}. */
    public static JsonObject page(List<JsonObject> rows, long pageIndex, long pageSize) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        long from = Math.max(0, (pageIndex - 1) * pageSize);
        for (long i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            list.add(rows.get((int) i));
        }
        page.addProperty("total", rows.size());
        page.addProperty("pages", pageSize <= 0 ? 0 : (rows.size() + pageSize - 1) / pageSize);
        page.addProperty("pageIndex", pageIndex);
        page.add("list", list);
        return page;
    }
}
