package app.onboarding.stages

import android.os.Bundle

/**
 * One navigation stage. The defaults give destination -1, a no-op action and an empty Bundle.
 * condition has no default.
 */
data class ApplicationNav(
    val stageName: String = "",
    val condition: () -> Boolean,
    val destination: Int = -1,
    val action: (Int) -> Unit = {},
    val argument: () -> Bundle = { Bundle(0) }
)
