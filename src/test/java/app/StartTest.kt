package app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.brirafen.app.data.dataStore.DataStore
import com.neetho.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Jobs S1 to S4: the app's start, its routing, the session watch, connectivity and the socket. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun withoutATokenTheWelcomeScreenShows() {
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
    }

    @Test
    fun aKnownUserIsRoutedByProfileState() {
        val approved = server.addActiveUser("Asha", "female", 27)
        AppHarness.saveSession(approved.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertEquals(1, server.callCount("appLaunch"))
    }

    @Test
    fun aNewUserGoesToOnboarding() {
        val fresh = server.addUser("+91", "9000000001")
        AppHarness.saveSession(fresh.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment"))
    }

    @Test
    fun bannedWithoutATokenShowsTheBannedScreen() {
        AppHarness.dataStore().setValue(DataStore.PROFILE_STATE, "banned_state")
        AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.PROFILE_STATE, "") } == "banned_state" }
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "profileBanned"))
    }

    @Test
    fun aMandatoryUpdateShowsTheUpdateDialog() {
        server.setMandatoryUpdate(true)
        val user = server.addActiveUser("Ravi", "male", 30)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitUntil { activity.supportFragmentManager.findFragmentByTag("UpdateAppDialog") != null })
    }

    @Test
    fun anInvalidAccountLogsOutThroughItsDialog() {
        val user = server.addActiveUser("Meera", "female", 25)
        server.edit(user) { it.invalidAccount = true }
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitUntil { activity.invalidAccountDialog.isAdded })
        activity.invalidAccountDialog.onButtonClick!!.invoke()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
    }

    @Test
    fun anEmptiedTokenLogsOutAndA401ClearsTheToken() {
        val user = server.addActiveUser("Kiran", "male", 29)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        server.revokeTokens(user)
        activity.fetchAppLaunch()
        assertTrue(AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.AUTH_TOKEN, "") }.isEmpty() })
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
    }

    @Test
    fun theConnectivityToastFollowsTheNetwork() {
        val activity = AppHarness.launch().get()
        setInternet(false)
        val toast = activity.findViewById<View>(R.id.connectivity_toast)
        assertEquals(View.VISIBLE, toast.visibility)
        assertEquals("You seem to be offline", activity.findViewById<TextView>(R.id.text).text.toString())
        setInternet(true)
        assertEquals("You are back online", activity.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun theSocketConnectsWithTheTokenAndCarriesTheUnseenCounts() {
        val user = server.addActiveUser("Tara", "female", 26)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        activity.connectSocket()
        assertTrue(AppHarness.waitUntil { server.isSocketConnected(user) })
        assertTrue(AppHarness.waitUntil { activity.socket?.hasListeners("user_event") == true })
    }

    private fun setInternet(internet: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppHarness.idle()
    }
}
