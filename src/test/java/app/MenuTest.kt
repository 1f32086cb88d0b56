package app

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.home.callbacks.MenuFragment
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.google.android.material.tabs.TabLayout
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs M1 to M12: the menu tab and the own profile screens. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the app signed in as [user] and opens the menu tab. */
    private fun openMenu(user: User): SplashActivity {
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(AppHarness.waitUntil { server.callCount("getSubscriptionAndNotes") > 0 })
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        assertTrue(AppHarness.waitUntil { menu(activity)?.view != null })
        return activity
    }

    private fun menu(activity: SplashActivity): MenuFragment? =
        AppHarness.currentFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<MenuFragment>()?.firstOrNull()

    /** Clicks the menu row [row] and waits for [destination]; then goes back to the menu. */
    private fun openRow(activity: SplashActivity, row: Int, destination: String) {
        menu(activity)!!.requireView().findViewById<View>(row).performClick()
        assertTrue(destination, AppHarness.waitForDestination(activity, destination))
        activity.navController.popBackStack()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
    }

    @Test
    fun eachMenuRowOpensItsScreen() {
        val user = server.addActiveUser("Asha", "female", 27)
        val activity = openMenu(user)
        openRow(activity, R.id.edit_profile, "editProfileFragment")
        openRow(activity, R.id.preferences, "preferencesFragment")
        openRow(activity, R.id.requested, "requestedFragment")
        openRow(activity, R.id.recent_pass, "recentPassFragment")
        openRow(activity, R.id.help_center, "helpCenterFragment")
    }
}
