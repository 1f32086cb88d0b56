/*
 * One Robolectric test subscribes to NetworkStateLiveData for good and flips the internet
 * capability of the shadowed active network, expecting the latest emitted value to follow it.
 * setInternet swaps the network's capabilities and sends the connectivity broadcast. It then idles
 * the main looper, so anything the broadcast queued has run before the assertion.
 */
package app.network.connectivity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkStateLiveDataTest {

    @Test
    fun followsTheInternetCapabilityOfTheActiveNetwork() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val seen = mutableListOf<Boolean>()
        NetworkStateLiveData(app).observeForever { seen += it }

        setInternet(manager, false)
        // Only the last value is checked, so any value emitted when the observer attaches does not
        // matter.
        assertEquals(false, seen.last())
        setInternet(manager, true)
        assertEquals(true, seen.last())
    }

    private fun setInternet(manager: ConnectivityManager, internet: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
