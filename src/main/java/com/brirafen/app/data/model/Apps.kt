/*
 * Immutable pair of an app's display name and package name.
 */
package com.brirafen.app.data.model

data class Apps(
    val appName: String,
    val packageName: String
)
