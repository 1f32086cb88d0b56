// Stand-in for com.google.firebase:firebase-database, which the registry does not serve: the one
// process-wide, thread-safe, in-memory tree behind FirebaseDatabase. A backend stand-in running in the
// same JVM reads and writes the same tree through the static methods here; listeners fire on the main
// looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class InMemoryDatabase {
    static final Gson GSON = new Gson();

    /** Children are ordered by key: integer keys first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long ia = asIndex(a), ib = asIndex(b);
        if (ia != null && ib != null) return Long.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final Object LOCK = new Object();
    /** Never mutated in place: a write copies the maps along its path, so snapshots can share it. */
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    private static final Map<String, Object> INFO = new TreeMap<>(KEY_ORDER);

    static {
        // These values are fixed: .info/connected is always true and the server time offset is 0,
        // whereas Firebase reports the live connection state and the measured clock offset.
        INFO.put("connected", Boolean.TRUE);
        INFO.put("serverTimeOffset", 0L);
    }

    private InMemoryDatabase() {
    }

    // ---- public entry points for code in the same JVM (a backend stand-in, tests) ----

    /** The value at path as plain Java objects (Map, List, String, Long, Double, Boolean), or null. */
    public static Object getValue(String path) {
        synchronized (LOCK) {
            return toPlain(read(segments(path)));
        }
    }

    /** Writes value (a POJO, Map, List or leaf; null deletes) at path and notifies listeners. */
    public static void setValue(String path, Object value) {
        write(segments(path), value);
    }

    /** Writes each entry (its key is a path relative to path) at once, then notifies listeners. */
    public static void updateChildren(String path, Map<String, Object> update) {
        List<String> base = segments(path);
        synchronized (LOCK) {
            // Entries whose paths overlap are written one after another in the map's order,
            // whereas Firebase rejects an update in which one path lies inside another.
            for (Map.Entry<String, Object> e : update.entrySet()) {
                List<String> full = new ArrayList<>(base);
                full.addAll(segments(e.getKey()));
                checkWritable(full);
                root = put(root, full, 0, toTree(e.getValue()));
            }
            dispatch();
        }
    }

    /** Empties the tree. Listeners stay registered and see the deletion. */
    public static void reset() {
        write(Collections.emptyList(), null);
    }

    // ---- used by DatabaseReference / Query ----

    static List<String> segments(String path) {
        // No segment is checked for the characters Firebase forbids in keys (., #, $, [, ]); any
        // non-empty segment is accepted here.
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    static void write(List<String> path, Object value) {
        Object tree = toTree(value);
        synchronized (LOCK) {
            checkWritable(path);
            root = put(root, path, 0, tree);
            dispatch();
        }
    }

    static void addValueListener(Query query, ValueEventListener listener) {
        register(new Registration(query.ref(), listener, null));
    }

    static void addChildListener(Query query, ChildEventListener listener) {
        register(new Registration(query.ref(), null, listener));
    }

    static void removeListener(Query query, Object listener) {
        synchronized (LOCK) {
            for (Registration r : registrations) {
                if (r.ref.equals(query.ref()) && (r.valueListener == listener || r.childListener == listener)) {
                    r.active = false;
                }
            }
            registrations.removeIf(r -> !r.active);
        }
    }

    private static final char[] PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime = -1;
    private static final int[] lastRandom = new int[12];

    /**
     * 20 characters that sort in creation order: 8 for the time in milliseconds, 12 random ones that
     * count up when two ids are made in the same millisecond. The alphabet is in ASCII order.
     */
    static synchronized String newPushId() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            now = lastPushTime;
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            } else {
                now++;
                fillRandom();
            }
        } else {
            fillRandom();
        }
        lastPushTime = now;
        char[] id = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS[(int) (t % 64)];
            t /= 64;
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS[lastRandom[i]];
        }
        return new String(id);
    }

    private static void fillRandom() {
        for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
    }

    // ---- tree ----

    private static boolean isInfo(List<String> path) {
        return !path.isEmpty() && path.get(0).equals(".info");
    }

    private static void checkWritable(List<String> path) {
        if (isInfo(path)) throw new IllegalArgumentException("Invalid write location: /" + String.join("/", path));
    }

    static Object read(List<String> path) {
        if (isInfo(path)) return get(INFO, path, 1);
        return get(root, path, 0);
    }

    private static Object get(Object node, List<String> path, int from) {
        for (int i = from; i < path.size(); i++) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(path.get(i));
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    private static Long asIndex(String key) {
        // Keys of up to 18 digits count as integers here, whereas Firebase orders keys numerically
        // only when they fit a 32-bit integer.
        if (key.isEmpty() || key.length() > 18) return null;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c < '0' || c > '9' || (i == 0 && c == '0' && key.length() > 1)) return null;
        }
        return Long.parseLong(key);
    }

    // ---- conversion between written objects, the tree and Gson ----

    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        // Objects become tree values through Gson, which reads their fields by field name, whereas
        // Firebase maps public getters and fields and honours its own annotations, such as
        // @Exclude and @PropertyName.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            BigDecimal d = p.getAsBigDecimal();
            try {
                return d.longValueExact();
            } catch (ArithmeticException notWhole) {
                return d.doubleValue();
            }
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Object v = fromJson(a.get(i));
                if (v != null) map.put(Integer.toString(i), v);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object v = fromJson(entry.getValue());
                if (v != null) map.put(entry.getKey(), v);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** A map whose keys are mostly the indexes 0..n reads back as a list, as arrays were written. */
    private static boolean looksLikeArray(Map<?, ?> map) {
        long max = -1;
        for (Object k : map.keySet()) {
            Long index = asIndex((String) k);
            if (index == null) return false;
            max = Math.max(max, index);
        }
        return max < 2L * map.size();
    }

    static JsonElement toJson(Object tree) {
        if (tree == null) return JsonNull.INSTANCE;
        if (tree instanceof Boolean) return new JsonPrimitive((Boolean) tree);
        if (tree instanceof Number) return new JsonPrimitive((Number) tree);
        if (tree instanceof String) return new JsonPrimitive((String) tree);
        Map<?, ?> map = (Map<?, ?>) tree;
        if (looksLikeArray(map)) {
            JsonArray a = new JsonArray();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                int index = Integer.parseInt((String) e.getKey());
                while (a.size() < index) a.add(JsonNull.INSTANCE);
                a.add(toJson(e.getValue()));
            }
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<?, ?> e : map.entrySet()) o.add((String) e.getKey(), toJson(e.getValue()));
        return o;
    }

    static Object toPlain(Object tree) {
        if (!(tree instanceof Map)) return tree;
        Map<?, ?> map = (Map<?, ?>) tree;
        if (looksLikeArray(map)) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                int index = Integer.parseInt((String) e.getKey());
                while (list.size() < index) list.add(null);
                list.add(toPlain(e.getValue()));
            }
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    // ---- listeners ----

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Object last;
        volatile boolean active = true;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
            this.ref = ref;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private static void register(Registration r) {
        synchronized (LOCK) {
            registrations.add(r);
            r.last = read(r.ref.path);
            List<Runnable> events = new ArrayList<>();
            if (r.valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(r.ref, r.last);
                events.add(() -> r.valueListener.onDataChange(snapshot));
            } else {
                childEvents(r, null, r.last, events);
            }
            post(r, events);
        }
    }

    /** Called with LOCK held after each write: tells every listener whose value changed. */
    private static void dispatch() {
        for (Registration r : registrations) {
            Object now = read(r.ref.path);
            if (Objects.equals(now, r.last)) continue;
            Object before = r.last;
            r.last = now;
            List<Runnable> events = new ArrayList<>();
            if (r.valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(r.ref, now);
                events.add(() -> r.valueListener.onDataChange(snapshot));
            } else {
                childEvents(r, before, now, events);
            }
            post(r, events);
        }
    }

    private static Map<?, ?> children(Object tree) {
        return tree instanceof Map ? (Map<?, ?>) tree : Collections.emptyMap();
    }

    private static void childEvents(Registration r, Object before, Object now, List<Runnable> events) {
        Map<?, ?> old = children(before);
        Map<?, ?> cur = children(now);
        ChildEventListener l = r.childListener;
        for (Map.Entry<?, ?> e : old.entrySet()) {
            if (!cur.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot(r.ref.child((String) e.getKey()), e.getValue());
                events.add(() -> l.onChildRemoved(s));
            }
        }
        String previous = null;
        for (Map.Entry<?, ?> e : cur.entrySet()) {
            String key = (String) e.getKey();
            DataSnapshot s = new DataSnapshot(r.ref.child(key), e.getValue());
            String prev = previous;
            if (!old.containsKey(key)) {
                events.add(() -> l.onChildAdded(s, prev));
            } else if (!Objects.equals(old.get(key), e.getValue())) {
                events.add(() -> l.onChildChanged(s, prev));
            }
            previous = key;
        }
    }

    private static void post(Registration r, List<Runnable> events) {
        if (events.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable event : events) {
                if (r.active) event.run();
            }
        });
    }

    static String pathString(List<String> path) {
        return "/" + String.join("/", path);
    }

    static List<String> concat(List<String> path, List<String> more) {
        List<String> out = new ArrayList<>(path);
        out.addAll(more);
        return Collections.unmodifiableList(out);
    }
}
