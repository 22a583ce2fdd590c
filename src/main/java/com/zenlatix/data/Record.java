/*
 * Wraps a JSONObject with lenient typed reads that never throw: missing or mistyped values come
 * back as "", 0, false, null or an empty list. parse and list build Records from server text and
 * arrays. put and toString let a Record be assembled and sent back as JSON.
 */
package com.zenlatix.data;

import org.json.*;

import java.util.*;

/**
 * One object of the agency server's data (a property, an agency, a client...), read from its JSON.
 */
public class Record {

    public final JSONObject json;

    public Record(JSONObject json) {
        this.json = json;
    }

    public Record() {
        this(new JSONObject());
    }

    /**
     * Gives null instead of throwing when the text is not a JSON object, for example "null" or
     * "[1]".
     */
    public static Record parse(String text) {
        try {
            return new Record(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public static List<Record> list(JSONArray array) {
        List<Record> records = new ArrayList<>();
        // Skips elements that are not objects, so [{…}, 3, {…}] gives two records; a null array
        // gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                records.add(new Record(object));
            }
        }
        return records;
    }

    public String str(String key) {
        // isNull is true for both a missing key and a JSON null, so either reads as "".
        return json.isNull(key) ? "" : json.optString(key);
    }

    public double num(String key) {
        return json.optDouble(key, 0);
    }

    public int integer(String key) {
        return json.optInt(key);
    }

    public boolean bool(String key) {
        return json.optBoolean(key);
    }

    public boolean has(String key) {
        // A missing key, JSON null or "" gives false; a number or a nested object gives true,
        // because each has non-empty text.
        return !json.isNull(key) && !json.optString(key).isEmpty();
    }

    public Record obj(String key) {
        JSONObject object = json.optJSONObject(key);
        return object == null ? null : new Record(object);
    }

    public List<Record> list(String key) {
        return list(json.optJSONArray(key));
    }

    public List<String> strings(String key) {
        List<String> values = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    /**
     * Returns this for chaining; a value JSONObject rejects, such as a NaN number, becomes an
     * unchecked exception carrying the key.
     */
    public Record put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
