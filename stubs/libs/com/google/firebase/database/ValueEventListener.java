// Stand-in for com.google.firebase:firebase-database (ValueEventListener), which the registry does
// not serve: told the whole value of a location, first when added and then on every change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
