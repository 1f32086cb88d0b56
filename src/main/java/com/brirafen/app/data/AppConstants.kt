package com.brirafen.app.data

/**
 * The signed-in user's key and secret code, kept for the process; the user counts as logged in
 * while a key is set.
 */
object AppConstants {

    var userPrimaryKey: String? = null

    var userSecretCode: String? = null

    fun isUserLoggedIn(): Boolean = !userPrimaryKey.isNullOrEmpty()
}
