package app.onboarding.stages

import android.os.Bundle

/**
 * One navigation stage. The defaults give destination -1, a no-op callback and an empty Bundle.
 * condition has no default.
 */
data class ApplicationNav(
    val stageName: String = "",
    val condition: () -> Boolean,
    val destination: Int = -1,
    val callback: (Int) -> Unit = {},
    val arguments: () -> Bundle = { Bundle(0) }
)
