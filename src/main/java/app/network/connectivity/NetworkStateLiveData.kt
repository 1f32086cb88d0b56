/*
 * Publishes whether the active network has internet capability as LiveData; the receiver is
 * registered only while observers are active, and each connectivity broadcast re-reads the state.
 */
package app.network.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

class NetworkStateLiveData(private val context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) updateNetworkState()
        }
    }

    override fun onActive() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Posts the current state at once, so new observers don't wait for a broadcast.
        updateNetworkState()
    }

    override fun onInactive() = context.unregisterReceiver(receiver)

    fun updateNetworkState() {
        val network = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(network)
        // With no active network the capabilities are null and false is posted; postValue accepts
        // calls from the receiver or any thread.
        postValue(caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
