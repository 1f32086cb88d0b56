// The app's backend stand-in: match preferences (getUserSettings / updateSettings / resetSetting)
// and the discover filter they make.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Settings {
    private Settings() {}

    /** Preference lists: the Setting field name and its options (after the catch-all, ANY). */
    static final Object[][] LISTS = {
        {"faith", Catalog.FAITHS},
        {"smoking", Catalog.SMOKINGS},
        {"drinking", Catalog.DRINKINGS},
        {"relationship_status", Catalog.STATUSES},
        {"industry", Catalog.INDUSTRIES},
        {"highest_qualification", Catalog.QUALIFICATIONS},
        {"language", Catalog.LANGUAGES},
        {"experience", Catalog.EXPERIENCES},
    };
    /** Option 0 (id 0) of every list, as the app's multi-select takes it: no filter, ticked when nothing else is. */
    static final String ANY = "Any";
    static final int MIN_AGE = 18;
    static final int MAX_AGE = 56;
    /** Heights in inches, as the app's Height reads them (4'0" to 8'0"). */
    static final int MIN_HEIGHT = 48;
    static final int MAX_HEIGHT = 96;

    static JsonObject defaults() {
        JsonObject o = new JsonObject();
        for (Object[] l : LISTS) {
            JsonArray items = new JsonArray();
            String[] names = (String[]) l[1];
            for (int i = -1; i < names.length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("name", i < 0 ? ANY : names[i]);
                item.addProperty("is_selected", i < 0);
                items.add(item);
            }
            o.add((String) l[0], items);
        }
        JsonObject age = new JsonObject();
        age.addProperty("min_age", MIN_AGE);
        age.addProperty("max_age", MAX_AGE);
        o.add("age_range", age);
        JsonObject height = new JsonObject();
        height.addProperty("min_height", MIN_HEIGHT);
        height.addProperty("max_height", MAX_HEIGHT);
        o.add("height", height);
        o.addProperty("distance_limit", -1);
        o.add("changed", new JsonArray());
        return o;
    }

    static JsonObject of(User u) {
        if (u.settings == null) u.settings = defaults();
        return u.settings;
    }

    /** The Setting as getUserSettings answers it. */
    static JsonObject view(User u) {
        JsonObject o = of(u).deepCopy();
        o.remove("changed");
        JsonObject age = o.getAsJsonObject("age_range");
        o.addProperty("ageRangeString", age.get("min_age").getAsInt() + " - " + age.get("max_age").getAsInt());
        JsonObject h = o.getAsJsonObject("height");
        o.addProperty("heightString", feet(h.get("min_height").getAsInt()) + " - " + feet(h.get("max_height").getAsInt()));
        int d = o.get("distance_limit").getAsInt();
        // No limit (stored as -1, as the app sends it) is answered as the slider's top, 51 ("50+").
        if (d < 0) o.addProperty("distance_limit", 51);
        o.addProperty("distanceLimitString", d <= 0 ? "Anywhere" : d + " km");
        o.addProperty("status", true);
        return o;
    }

    static String feet(int inches) {
        return inches / 12 + "'" + inches % 12 + "\"";
    }

    /** Applies the changed preferences the app sent (lists of selected items, ranges, distance). */
    static void update(User u, Call c) {
        JsonObject o = of(u);
        JsonArray changed = o.getAsJsonArray("changed");
        for (Object[] l : LISTS) {
            String key = (String) l[0];
            JsonArray selected = c.array(key);
            if (selected == null) continue;
            for (JsonElement item : o.getAsJsonArray(key)) {
                JsonObject it = item.getAsJsonObject();
                boolean on = false;
                for (JsonElement sel : selected) on |= HomeRoutes.matchesItem(it, idOrName(sel));
                it.addProperty("is_selected", on);
            }
            mark(changed, key);
        }
        JsonObject age = c.object("age_range");
        if (age == null && (c.has("min_age") || c.has("max_age"))) {
            age = new JsonObject();
            if (c.has("min_age")) age.addProperty("min_age", c.integer("min_age"));
            if (c.has("max_age")) age.addProperty("max_age", c.integer("max_age"));
        }
        if (age != null) {
            JsonObject cur = o.getAsJsonObject("age_range");
            if (age.has("min_age")) cur.addProperty("min_age", Math.max(MIN_AGE, age.get("min_age").getAsInt()));
            if (age.has("max_age")) cur.addProperty("max_age", age.get("max_age").getAsInt());
            mark(changed, "age_range");
        }
        JsonObject height = c.object("height");
        if (height != null) {
            JsonObject cur = o.getAsJsonObject("height");
            if (height.has("min_height")) cur.addProperty("min_height", height.get("min_height").getAsInt());
            if (height.has("max_height")) cur.addProperty("max_height", height.get("max_height").getAsInt());
            mark(changed, "height");
        }
        if (c.has("distance_limit")) {
            o.addProperty("distance_limit", c.integer("distance_limit"));
            mark(changed, "distance_limit");
        }
    }

    private static String idOrName(JsonElement e) {
        if (e.isJsonObject()) {
            String id = Json.string(e.getAsJsonObject(), "id");
            return id != null ? id : Json.string(e.getAsJsonObject(), "name");
        }
        return e.getAsString();
    }

    private static void mark(JsonArray changed, String key) {
        for (JsonElement e : changed) if (e.getAsString().equals(key)) return;
        changed.add(key);
    }

    private static boolean changed(JsonObject o, String key) {
        for (JsonElement e : o.getAsJsonArray("changed")) if (e.getAsString().equals(key)) return true;
        return false;
    }

    /** Whether other passes me's preferences (only the ones me has changed filter). */
    static boolean accepts(User me, User other) {
        if (me.settings == null) return true;
        JsonObject o = me.settings;
        JsonObject gi = other.generalInformation();
        if (changed(o, "age_range") && other.age != null) {
            JsonObject age = o.getAsJsonObject("age_range");
            if (other.age < age.get("min_age").getAsInt() || other.age > age.get("max_age").getAsInt()) return false;
        }
        if (changed(o, "height")) {
            Integer inches = Catalog.inches(Json.string(gi, "heightString"));
            if (inches != null) {
                JsonObject h = o.getAsJsonObject("height");
                if (inches < h.get("min_height").getAsInt() || inches > h.get("max_height").getAsInt()) return false;
            }
        }
        if (changed(o, "distance_limit")) {
            int limit = o.get("distance_limit").getAsInt();
            Double km = Profiles.distanceKm(me, other);
            if (limit > 0 && km != null && km > limit) return false;
        }
        for (String key : new String[] {"faith", "smoking", "drinking", "relationship_status", "language"}) {
            if (!changed(o, key)) continue;
            StringBuilder wanted = new StringBuilder();
            for (JsonElement item : o.getAsJsonArray(key)) {
                if (item.getAsJsonObject().get("is_selected").getAsBoolean() && item.getAsJsonObject().get("id").getAsInt() > 0) {
                    if (wanted.length() > 0) wanted.append(',');
                    wanted.append(Json.string(item.getAsJsonObject(), "name"));
                }
            }
            if (wanted.length() == 0) continue;
            JsonElement theirs = gi.get(key);
            if (theirs == null || theirs.isJsonNull()) continue;
            String name = theirs.isJsonObject() ? Json.string(theirs.getAsJsonObject(), "name") : theirs.getAsString();
            boolean hit = false;
            for (String w : wanted.toString().split(",")) hit |= w.equalsIgnoreCase(name);
            if (!hit) return false;
        }
        return true;
    }
}
