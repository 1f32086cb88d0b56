// Stand-in for com.google.firebase:firebase-database (ChildEventListener), which the registry does
// not serve: told each child of a location that is added, changed or removed (children are ordered
// by key, so none ever moves).
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
