// Stand-in for com.google.firebase:firebase-database (DatabaseError), which the registry does not
// serve: the error a cancelled listener gets. The in-memory tree never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
