// Stand-in for com.google.firebase:firebase-auth (AuthResult), which the registry does not serve:
// the result of a sign-in, holding the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
