/*
 * Supplies device and app details from the event logger, the package manager and Build. A null
 * advertising id becomes an empty string, and a null versionName becomes 1.0.0.
 */
package app.billing

import android.content.Context
import android.os.Build

class AppInfoProvider(
    val context: Context,
    private val eventLogger: EventLogger
) {

    fun getEventSessionId(): String {
        return eventLogger.getAdvertisementId() ?: ""
    }


    fun getAppVersion(): String {
        val packageName = context.packageName
        val version = context.packageManager.getPackageInfo(packageName, 0).versionName
        return if (version == null) "1.0.0" else version
    }

    fun getDeviceName(): String {
        return Build.BRAND + " " + Build.MODEL
    }
}
