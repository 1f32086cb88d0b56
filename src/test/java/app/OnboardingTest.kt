package app

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.brirafen.app.ui.onBoarding.BasicInfoFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.time.Duration
import android.os.Looper
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Jobs O1 to O8: onboarding's stages, the profile-state screens and selfie verification. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() = server.stop()

    /** A new user as the code screen leaves one: the token and the server's application stage. */
    private fun newUser(): SplashActivity {
        val user = server.addUser("+91", "9000000002")
        AppHarness.dataStore().setValue(DataStore.APPLICATION_STAGE, user.applicationStage)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment"))
        return activity
    }

    private fun stage(activity: SplashActivity): String? {
        val host = AppHarness.currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.child_nav_host_fragment)
            as androidx.navigation.fragment.NavHostFragment
        val id = host.navController.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    private fun stageFragment(activity: SplashActivity): Fragment =
        (AppHarness.currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.child_nav_host_fragment)
            as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Fills in the basic info form with a birth date [yearsAgo] years back on 1 January, then confirms the age. */
    private fun basicInfo(activity: SplashActivity, yearsAgo: Int) {
        assertTrue(AppHarness.waitUntil { stage(activity) == "basicInfoFragment" })
        val form = stageFragment(activity) as BasicInfoFragment
        activity.findViewById<EditText>(R.id.first_name).setText("Asha")
        activity.findViewById<EditText>(R.id.email).setText("asha@example.com")
        activity.findViewById<View>(R.id.gender_female).performClick()
        activity.findViewById<View>(R.id.dob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Location: the permission granted, the device's last position, the server's address.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59; time = 1 })
        activity.findViewById<View>(R.id.location).performClick()
        AppHarness.idle()
        // No Google Play services here to answer the settings check: the user switches location on.
        form.onLocationEnabled()
        assertTrue(AppHarness.waitUntil { form.locationText.isNotEmpty() })
        activity.findViewById<View>(R.id.next).performClick()
        val confirm = form.geneicTwoBottonDialog
        assertTrue(AppHarness.waitUntil { confirm.isAdded })
        confirm.onRightClick!!.invoke()
        AppHarness.idle()
    }

    @Test
    fun probe() {
        val activity = newUser()
        basicInfo(activity, 25)
        AppHarness.waitUntil(3000) { stage(activity) == "photoFragment" }
        println("STAGE " + stage(activity) + " " + server.requests())
    }
}
