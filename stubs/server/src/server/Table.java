// Stand-in for the app's backend (stubs/server): an in-memory table of JSON rows keyed by an int id.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Table {
    private final String key;
    private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
    private int next = 1;

    Table(String key) {
        this.key = key;
    }

    /** Stores the row, giving it the next id unless it carries one. */
    JsonObject add(JsonObject r) {
        if (!r.has(key)) r.addProperty(key, next);
        int id = J.I(r, key);
        next = Math.max(next, id + 1);
        rows.put(id, r);
        return r;
    }

    Table load(JsonObject seed, String name) {
        JsonElement e = seed.get(name);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) add(x.getAsJsonObject());
        return this;
    }

    JsonObject get(int id) {
        return rows.get(id);
    }

    void remove(int id) {
        rows.remove(id);
    }

    /** Matching rows, oldest first. */
    List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows.values()) if (p.test(r)) l.add(r);
        return l;
    }

    List<JsonObject> newest(Predicate<JsonObject> p) {
        List<JsonObject> l = where(p);
        Collections.reverse(l);
        return l;
    }

    JsonObject first(Predicate<JsonObject> p) {
        for (JsonObject r : rows.values()) if (p.test(r)) return r;
        return null;
    }
}
