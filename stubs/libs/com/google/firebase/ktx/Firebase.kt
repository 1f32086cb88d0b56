// Stand-in for com.google.firebase:firebase-common-ktx, which the registry does not serve: the
// Firebase object that the Kotlin extension properties (Firebase.appCheck) hang on.
package com.google.firebase.ktx

object Firebase
