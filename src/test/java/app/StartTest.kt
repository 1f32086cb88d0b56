/*
 * Checks the app's start-up paths under Robolectric. Each test starts its own backend server and
 * stops it afterwards. A test seeds a user, a saved session or a stored state through AppHarness,
 * launches the launcher activity and waits until navigation reaches the expected destination. Some
 * tests change the server before or after launch (a forced update, an invalid account, revoked
 * tokens, a pending state change, a match) to provoke one reaction. Results are read back from the
 * server's call counts, the stored DataStore values and the views on screen.
 */
package app

import android.view.View
import android.widget.TextView
import com.brirafen.app.data.dataStore.DataStore
import com.google.android.material.tabs.TabLayout
import com.neetho.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Jobs S1 to S4: the app's start, its routing, the session watch, connectivity and the socket. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer

    /**
     * A new server per test keeps users, call counts and flags from carrying over from one test to
     * the next.
     */
    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    /**
     * Runs even when an assertion has failed, so a failing test still stops its server.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun withoutATokenTheWelcomeScreenShows() {
        val activity = AppHarness.launch().get()
        // No session was saved, so start-up must end on the login destination.
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
    }

    @Test
    fun aKnownUserIsRoutedByProfileState() {
        val approved = server.addActiveUser("Asha", "female", 27)
        AppHarness.saveSession(approved.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // The count must be exactly one: reaching home took a single start-up fetch.
        assertEquals(1, server.callCount("appLaunch"))
    }

    @Test
    fun aNewUserGoesToOnboarding() {
        // A user made from a phone number alone, without the profile fields addActiveUser gives;
        // routing sends this user to onboarding, not home.
        val fresh = server.addUser("+91", "9000000001")
        AppHarness.saveSession(fresh.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment"))
    }

    @Test
    fun bannedWithoutATokenShowsTheBannedScreen() {
        AppHarness.dataStore().setValue(DataStore.PROFILE_STATE, "banned_state")
        // Reading the value back until it matches makes sure the write has landed before launch,
        // since no token is saved to route by.
        AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.PROFILE_STATE, "") } == "banned_state" }
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "profileBanned"))
    }

    @Test
    fun aMandatoryUpdateShowsTheUpdateDialog() {
        // Set before launch so that the server already asks for the update on the first start-up
        // request.
        server.setMandatoryUpdate(true)
        val user = server.addActiveUser("Ravi", "male", 30)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        // The dialog is looked up by its fragment tag rather than by destination, because it shows
        // over the current screen.
        assertTrue(AppHarness.waitUntil { activity.supportFragmentManager.findFragmentByTag("UpdateAppDialog") != null })
    }

    @Test
    fun anInvalidAccountLogsOutThroughItsDialog() {
        val user = server.addActiveUser("Meera", "female", 25)
        server.edit(user) { it.invalidAccount = true }
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        // isAdded turns true once the dialog fragment is attached; requireView on the next line
        // would throw before then.
        assertTrue(AppHarness.waitUntil { activity.invalidAccountDialog.isAdded })
        activity.invalidAccountDialog.requireView().findViewById<View>(R.id.action_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
    }

    @Test
    fun anEmptiedTokenLogsOutAndA401ClearsTheToken() {
        val user = server.addActiveUser("Kiran", "male", 29)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // The tokens are revoked only after home is reached, so start-up succeeds and only the
        // next request fails.
        server.revokeTokens(user)
        // The user opens another tab: its request carries the revoked token and gets a 401.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        // The 401 has two effects, checked in order: first the stored token is emptied, then the
        // emptied token sends the app to login.
        assertTrue(AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.AUTH_TOKEN, "") }.isEmpty() })
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
    }

    @Test
    fun a403StoresTheProfileStateItCarriesAndTheAppFollowsIt() {
        val user = server.addActiveUser("Ila", "female", 23)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        // Both home loads must have answered first, so the state change set next is met by the
        // tab's request rather than by a start-up one.
        assertTrue(AppHarness.waitUntil { server.callCount("getProfiles") > 0 && server.callCount("getSubscriptionAndNotes") > 0 })
        server.edit(user) { it.pendingStateChange = "banned_state" }
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        assertTrue(AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.PROFILE_STATE, "") } == "banned_state" })
        assertTrue(AppHarness.waitForDestination(activity, "profileBanned"))
    }

    @Test
    fun startingOfflineShowsTheToastAndTheFirstReturnOnlineFetchesAppLaunch() {
        val user = server.addActiveUser("Joy", "female", 24)
        AppHarness.saveSession(user.token)
        // The server is down, but the app still points at it: the network is unreachable.
        val apiUrl = server.apiUrl()
        server.stop()
        System.setProperty("neetho.api.url", apiUrl)
        val activity = AppHarness.launch(online = false).get()
        val toast = activity.findViewById<View>(R.id.connectivity_toast)
        // appLaunch must not have been called and initialDataLoaded must still be false, showing
        // that start-up skipped its fetch while offline.
        assertTrue(AppHarness.waitUntil { server.callCount("appLaunch") == 0 && !activity.initialDataLoaded })
        assertEquals(View.VISIBLE, toast.visibility)
        assertEquals("You seem to be offline", activity.findViewById<TextView>(R.id.text).text.toString())
        // The server restarts before connectivity returns, so the fetch triggered by coming back
        // online can succeed.
        server.start()
        AppHarness.setInternet(true)
        assertEquals("You are back online", activity.findViewById<TextView>(R.id.text).text.toString())
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // Still exactly one appLaunch: coming back online fetched the start-up data a single time.
        assertEquals(1, server.callCount("appLaunch"))
    }

    @Test
    fun theSocketCarriesTheUnseenCountsToTheTabsAndClosesOnStop() {
        val user = server.addActiveUser("Tara", "female", 26)
        AppHarness.saveSession(user.token)
        val controller = AppHarness.launch()
        val activity = controller.get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // The socket is connected and ownInfo is loaded before the match is made, so the event
        // that follows finds both ready.
        assertTrue(AppHarness.waitUntil { server.isSocketConnected(user) && activity.appViewModel.ownInfo != null })
        // A like back makes a match: its user_event brings the badges the server's new counts.
        server.match(server.addActiveUser("Vikram", "male", 28), user)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 3's badge shows 1 for the one new match.
        assertTrue(AppHarness.waitUntil { tabs.getTabAt(3)?.customView?.findViewById<TextView>(R.id.tab_badge)?.text == "1" })
        controller.pause().stop()
        // Pausing and stopping the activity has to close the socket, which the server sees as a
        // disconnect.
        assertTrue(AppHarness.waitUntil { !server.isSocketConnected(user) })
    }
}
