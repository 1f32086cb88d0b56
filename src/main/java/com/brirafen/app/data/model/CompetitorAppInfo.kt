/*
 * Holds install and last-update times as strings, not parsed timestamps.
 */
package com.brirafen.app.data.model

data class CompetitorAppInfo(
    val first_install_time: String,
    val last_update_time: String
)
