// Stand-in for com.google.firebase:firebase-database (DatabaseReference), which the registry does not
// serve: a location in the in-memory tree; writes apply at once and their tasks succeed.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(InMemoryDatabase.concat(path, InMemoryDatabase.segments(pathString)));
    }

    /** A child whose key is a new push id: unique and later than every id made before it. */
    public DatabaseReference push() {
        return child(InMemoryDatabase.newPushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(Collections.emptyList());
    }

    public Task<Void> setValue(Object value) {
        InMemoryDatabase.write(path, value);
        return Tasks.forResult(null);
    }
}
