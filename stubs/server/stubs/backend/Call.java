// The app's backend stand-in: one REST request as a route sees it (parameters, headers, caller).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request, merged from the query string, form fields, multipart text parts
 * and a JSON object body (later sources win). A trailing path segment after the endpoint name is
 * kept as {@link #pathArg}; a JSON body that is not an object is kept as {@link #body}.
 */
public final class Call {
    public final String endpoint;
    public final String method;
    public final String pathArg;
    public final JsonObject params;
    public final JsonElement body;
    public final Map<String, String> headers;
    public final Map<String, Upload> files;
    /** The caller, for an authorised route; null on an unauthorised one. */
    public User user;
    public String token;

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Call(String endpoint, String method, String pathArg, JsonObject params, JsonElement body,
            Map<String, String> headers, Map<String, Upload> files) {
        this.endpoint = endpoint;
        this.method = method;
        this.pathArg = pathArg;
        this.params = params;
        this.body = body;
        this.headers = headers;
        this.files = files == null ? new LinkedHashMap<>() : files;
    }

    public boolean has(String key) {
        JsonElement e = params.get(key);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public JsonElement get(String key) {
        JsonElement e = params.get(key);
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** The value as text: a string as is, a number or flag in its JSON form, else null. */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    public String str(String key, String fallback) {
        String s = str(key);
        return s == null || s.isEmpty() ? fallback : s;
    }

    public String required(String key) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) throw ApiError.missing(key);
        return s.trim();
    }

    /** The value as a whole number ("12", 12, 12.0); null when absent or not a number. */
    public Integer integer(String key) {
        String s = str(key);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Double number(String key) {
        String s = str(key);
        if (s == null) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** true for JSON true, "true", "1", "yes". */
    public boolean flag(String key) {
        String s = str(key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes"));
    }

    /** The value as a JSON object: an object as is, or a string holding JSON object text. */
    public JsonObject object(String key) {
        JsonElement e = params.get(key);
        if (e == null) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        JsonElement parsed = Json.parseLenient(e.isJsonPrimitive() ? e.getAsString() : null);
        return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
    }

    /** The value as a JSON array: an array as is, a string holding JSON array text, or one value. */
    public JsonArray array(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (e.isJsonPrimitive()) {
            JsonElement parsed = Json.parseLenient(e.getAsString());
            if (parsed != null && parsed.isJsonArray()) return parsed.getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
    }

    /** The path argument (".../fetchProfile/REF") or, failing that, the named parameter. */
    public String pathOr(String... keys) {
        if (pathArg != null && !pathArg.isEmpty()) return pathArg;
        for (String k : keys) {
            String s = str(k);
            if (s != null && !s.isEmpty()) return s;
        }
        // A JSON string body (@Body String) is the last place a single value can come from.
        if (body != null && body.isJsonPrimitive()) return body.getAsString();
        return null;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(java.util.Locale.ROOT));
    }

    static void put(JsonObject o, String key, String value) {
        o.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }
}
