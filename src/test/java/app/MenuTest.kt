package app

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.home.callbacks.MenuFragment
import app.ui.dialog.DistanceFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.app.ui.home.menu.PreferencesFragment
import com.brirafen.app.ui.home.menu.EditProfileFragment
import com.brirafen.app.ui.home.menu.GeneralInfoFragment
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
        val loads = server.callCount("getSubscriptionAndNotes")
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(AppHarness.waitUntil { server.callCount("getSubscriptionAndNotes") > loads })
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

    /** Opens a menu row and waits for its screen. */
    private fun open(activity: SplashActivity, row: Int, destination: String): Fragment {
        menu(activity)!!.requireView().findViewById<View>(row).performClick()
        assertTrue(destination, AppHarness.waitForDestination(activity, destination))
        return AppHarness.currentFragment(activity)!!
    }

    private fun restart(activity: SplashActivity, user: User): SplashActivity {
        activity.finish()
        AppHarness.idle()
        return openMenu(user)
    }

    @Test
    fun aProfileEditIsSavedAndComesBackAfterARestart() {
        val user = server.addActiveUser("Asha", "female", 27)
        server.edit(user) { it.verificationStatus = "verified" }
        var activity = openMenu(user)
        var edit = open(activity, R.id.edit_profile, "editProfileFragment") as EditProfileFragment
        assertTrue(AppHarness.waitUntil { edit.binding?.parent?.visibility == View.VISIBLE })
        edit.binding!!.workLayout.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "generalInfoFragment"))
        val work = AppHarness.currentFragment(activity) as GeneralInfoFragment
        work.binding.company.setText("Acme Labs")
        work.binding.save.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editProfileFragment"))
        edit = AppHarness.currentFragment(activity) as EditProfileFragment
        assertTrue(AppHarness.waitUntil { edit.binding?.parent?.visibility == View.VISIBLE })
        edit.binding!!.hideFirstNameSwitch.performClick()
        assertTrue(AppHarness.waitUntil { server.user(user.ref).hideFirstName })

        activity = restart(activity, user)
        edit = open(activity, R.id.edit_profile, "editProfileFragment") as EditProfileFragment
        assertTrue(AppHarness.waitUntil { edit.binding?.parent?.visibility == View.VISIBLE })
        assertEquals("Acme Labs", edit.binding!!.workText.text.toString().substringBefore(",").trim())
        assertTrue(edit.binding!!.hideFirstNameSwitch.isChecked)
    }

    /** Lays out [recycler] and returns its row at [position]. */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun preferences(activity: SplashActivity): PreferencesFragment {
        val preferences = open(activity, R.id.preferences, "preferencesFragment") as PreferencesFragment
        assertTrue(AppHarness.waitUntil { preferences.binding?.preferencesRv?.adapter != null })
        return preferences
    }

    @Test
    fun aPreferenceChangeIsSavedAndComesBackAfterARestart() {
        val user = server.addActiveUser("Ravi", "male", 30)
        var activity = openMenu(user)
        var preferences = preferences(activity)
        row(preferences.binding!!.preferencesRv, 1).performClick()
        AppHarness.idle()
        val sheet = preferences.childFragmentManager.findFragmentByTag("Distance Selector") as DistanceFragment
        sheet.binding!!.distanceSlider.value = 30f
        sheet.binding!!.rightBtn.performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("updateSettings") == 1 })

        activity = restart(activity, user)
        preferences = preferences(activity)
        val distance = row(preferences.binding!!.preferencesRv, 1).findViewById<TextView>(R.id.preference_value)
        assertTrue(distance.text.toString(), distance.text.startsWith("30"))
    }
}
