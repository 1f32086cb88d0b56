package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import org.junit.Assert.assertTrue
import java.time.Duration
import kotlin.math.sign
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

    /**
     * Answers the permission prompt shown last as the system does, through the activity's result (which
     * also ends the request, so the next one is shown): grants or denies all it asked for.
     */
    fun answerPermissionPrompt(activity: SplashActivity, granted: Boolean) = answerPermissionPrompt(activity) { granted }

    /** As above, granting each permission asked for that [granted] picks and denying the others. */
    fun answerPermissionPrompt(activity: SplashActivity, granted: (String) -> Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        shadowOf(app()).grantPermissions(*asked.filter(granted).toTypedArray())
        val results = IntArray(asked.size) { if (granted(asked[it])) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        idle()
    }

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

    /** Waits until [view] draws the picture served at [url] (a one-colour picture: its centre pixel), not a placeholder. */
    fun waitForServedPicture(view: android.widget.ImageView, url: String): Boolean {
        val served = android.graphics.BitmapFactory.decodeStream(java.net.URL(url).openStream())
        return waitUntil { (view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == served.getPixel(0, 0) }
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

    /** The rows of [list] as its screen lays them out. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The first shown view that [pick] finds in a row of [list], scrolling the list down until one shows. */
    fun shownIn(list: RecyclerView, pick: (View) -> View?): View {
        val found = { rows(list).mapNotNull(pick).firstOrNull { it.isShown } }
        assertTrue(waitUntil { (found() != null).also { if (!it) list.scrollBy(0, list.height / 2) } })
        return found()!!
    }

    fun tapInList(list: RecyclerView, pick: (View) -> View?) {
        shownIn(list, pick).performClick()
        idle()
    }

    fun tapInList(list: RecyclerView, id: Int) = tapInList(list) { it.findViewById(id) }

    /** Drags row [a] of [list] past the middle of row [b] after a long press, as a finger does. */
    fun drag(list: RecyclerView, a: View, b: View) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, a.left + a.width / 2f, a.top + a.height / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val (x, y) = b.left + b.width / 2f + (b.left - a.left).sign * 20 to b.top + b.height / 2f + (b.top - a.top).sign * 20
        // A finger moves in steps; the list takes the touch over from the row at the first one.
        for (step in 1..4) touch(MotionEvent.ACTION_MOVE, a.left + a.width / 2f + (x - a.left - a.width / 2f) * step / 4, a.top + a.height / 2f + (y - a.top - a.height / 2f) * step / 4)
        touch(MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The screen the navigation host shows now. */
    fun currentFragment(activity: SplashActivity): androidx.fragment.app.Fragment? =
        activity.supportFragmentManager.findFragmentById(com.neetho.app.R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    fun startBackend(): BackendServer = BackendServer().start()
}
