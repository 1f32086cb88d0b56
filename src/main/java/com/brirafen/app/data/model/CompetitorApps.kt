/*
 * Wraps a list of Apps; the list reference itself is reassignable.
 */
package com.brirafen.app.data.model

data class CompetitorApps(
    var apps: List<Apps>
)
