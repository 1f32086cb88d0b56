package app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import androidx.navigation.NavController
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.di.AppApplication
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Runs the app as it starts: the backend stand-in on this machine, then the launcher activity.
 * Network calls run on real threads, so waiting means idling the main looper until a condition holds.
 */
object AppHarness {

    fun app(): AppApplication = RuntimeEnvironment.getApplication() as AppApplication

    fun dataStore(): DataStore = app().dataStore

    /** Saves a session as the OTP screen does, before the app starts. */
    fun saveSession(token: String, profileState: String? = null) {
        val store = dataStore()
        store.setValue(DataStore.AUTH_TOKEN, token)
        if (profileState != null) store.setValue(DataStore.PROFILE_STATE, profileState)
        waitUntil { runBlocking { store.getValue(DataStore.AUTH_TOKEN, "") } == token }
    }

    /** Starts the launcher activity, with the network reported online unless [online] is false. */
    fun launch(online: Boolean = true): ActivityController<SplashActivity> {
        setInternet(online)
        // A device creates the manifest's providers when the app starts; this Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().also { idle() }
    }

    /** Reports the network with or without internet, as the system's connectivity broadcast does. */
    fun setInternet(internet: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [condition] holds, for at most [millis]. */
    fun waitUntil(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    /** The entry name of the current destination's id, e.g. "loginFragment". */
    fun destination(activity: SplashActivity): String? {
        val id = activity.navController.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    fun waitForDestination(activity: SplashActivity, name: String, millis: Long = 10_000) =
        waitUntil(millis) { destination(activity) == name }

    fun navController(activity: SplashActivity): NavController = activity.navController

    /**
     * Selects home's tab [position] until [shown] holds: the home screen may settle on its first tab
     * after its first loads.
     */
    fun selectTabUntil(activity: SplashActivity, position: Int, millis: Long = 10_000, shown: () -> Boolean): Boolean = waitUntil(millis) {
        val tabs = activity.findViewById<TabLayout?>(com.neetho.app.R.id.tab_layout)
        if (tabs != null && tabs.selectedTabPosition != position) tabs.getTabAt(position)?.select()
        shown()
    }

    /** Lays a list out on a screen-sized area, so its rows exist as on a device. */
    fun layOut(list: RecyclerView, height: Int = 1920): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return list
    }

    /** The screen the navigation host shows now. */
    fun currentFragment(activity: SplashActivity): androidx.fragment.app.Fragment? =
        activity.supportFragmentManager.findFragmentById(com.neetho.app.R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    fun startBackend(): BackendServer = BackendServer().start()
}
