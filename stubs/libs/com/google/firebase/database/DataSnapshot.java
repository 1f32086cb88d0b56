// Stand-in for com.google.firebase:firebase-database (DataSnapshot), which the registry does not
// serve: an unchanging copy of a location's value, read into classes through Gson.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object tree;

    DataSnapshot(DatabaseReference ref, Object tree) {
        this.ref = ref;
        this.tree = tree;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** Plain Java objects: Map, List, String, Long, Double or Boolean; null when nothing is there. */
    public Object getValue() {
        return InMemoryDatabase.toPlain(tree);
    }

    public <T> T getValue(Class<T> valueType) {
        if (tree == null) return null;
        return InMemoryDatabase.GSON.fromJson(InMemoryDatabase.toJson(tree), valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (tree instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) tree).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
