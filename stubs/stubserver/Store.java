/*
 * Part of the stand-in for the shop's back-end server: its data in memory, seeded from
 * seed.json, one list of JSON records per kind of thing.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    private int lastId = 1000;

    static Store seeded() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        Store store = new Store();
        try {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement record : table.getValue().getAsJsonArray()) {
                    store.table(table.getKey()).add(record.getAsJsonObject());
                }
            }
        } finally {
            in.close();
        }
        return store;
    }

    /** The records of one kind; made empty on first use. */
    public List<JsonObject> table(String name) {
        List<JsonObject> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<JsonObject>();
            tables.put(name, table);
        }
        return table;
    }

    /** The first record of the kind whose field has the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject record : table(name)) {
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** Every record of the kind whose field has the value. */
    public List<JsonObject> filter(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject record : table(name)) {
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    /** A new id, unique in this store. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    /** One page of the records as {"content": [...]}: pages count from 1. */
    public static JsonObject page(List<JsonObject> records, String page, String pageSize) {
        int index = page == null ? 1 : Integer.parseInt(page);
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        JsonArray content = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(records.size(), index * size); i++) {
            content.add(records.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("content", content);
        return result;
    }
}
