// Stand-in for com.google.firebase:firebase-database, which the registry does not serve: the entry
// point to the in-memory tree (InMemoryDatabase).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(InMemoryDatabase.segments(path));
    }
}
