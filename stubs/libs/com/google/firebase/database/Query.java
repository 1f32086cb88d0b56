// Stand-in for com.google.firebase:firebase-database (Query), which the registry does not serve:
// listening to a location of the in-memory tree; events come on the main looper.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    DatabaseReference ref() {
        return new DatabaseReference(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        InMemoryDatabase.addValueListener(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        InMemoryDatabase.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        InMemoryDatabase.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        InMemoryDatabase.removeListener(this, listener);
    }

    /** The whole tree is in memory, so there is nothing more to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Query && o.getClass() == getClass() && ((Query) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return InMemoryDatabase.pathString(path);
    }
}
