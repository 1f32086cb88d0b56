// Stand-in for com.google.firebase:firebase-appcheck-ktx, which the registry does not serve:
// Firebase.appCheck gives the App Check instance.
package com.google.firebase.appcheck.ktx

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.ktx.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
