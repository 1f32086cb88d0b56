/*
 * Reads the stored reference id, falling back to the given default when none is stored.
 */
package app.splash.handlers

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.splashScreen.SplashActivity

internal suspend fun loadRefId(activity: SplashActivity): String? = activity.dataStore.getValue(DataStore.REF_ID, "")
