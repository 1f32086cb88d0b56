// Stand-in for com.google.firebase:firebase-auth (FirebaseUser), which the registry does not serve:
// the signed-in user and its uid.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
