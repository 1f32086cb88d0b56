// Stand-in for com.google.firebase:firebase-appcheck (AppCheckToken), which the registry does not
// serve: the token string an App Check request gives.
package com.google.firebase.appcheck;

public class AppCheckToken {
    private final String token;

    AppCheckToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
