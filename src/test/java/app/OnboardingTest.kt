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
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.callbacks.ImagesFragment
import com.brirafen.app.ui.onBoarding.PhotoFragment
import com.yalantis.ucrop.UCropActivity
import org.robolectric.Robolectric
import java.io.File
import javax.net.ssl.HttpsURLConnection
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

    private val defaultSsl = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
        // The photo grid loads the uploaded photos over https from this server, as the device would.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslSocketFactory())
    }

    @After
    fun stopServer() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl)
        server.stop()
    }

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

    /** Adds a photo in the grid's next slot: picked from the gallery, cropped, uploaded. */
    private fun addPhoto(activity: SplashActivity, grid: ImagesFragment) {
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val uploaded = grid.images.count { it.photo!!.startsWith("https") }
        val file = File(activity.cacheDir, "pick${System.nanoTime()}.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        grid.photoAdapter.onRemoveClick(grid.images.size)
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppHarness.idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val ok = AppHarness.waitUntil { grid.images.count { it.photo!!.startsWith("https") } == uploaded + 1 }
        println("PHOTO " + ok + " " + grid.images.map { it.photo } + " " + server.requests().map { it.take(80) } + " " + grid.isLoading)
        assertTrue(ok)
    }

    private fun photoStage(activity: SplashActivity): ImagesFragment {
        assertTrue(AppHarness.waitUntil { stage(activity) == "photoFragment" })
        return (stageFragment(activity) as PhotoFragment).imagesFragment
    }

    @Test
    fun probe() {
        val activity = newUser()
        basicInfo(activity, 25)
        val grid = photoStage(activity)
        addPhoto(activity, grid)
        activity.findViewById<View>(R.id.next).performClick()
        AppHarness.idle()
        addPhoto(activity, grid)
        activity.findViewById<View>(R.id.next).performClick()
        AppHarness.waitUntil(3000) { stage(activity) == "fieldSelectorFragment" }
        println("STAGE " + stage(activity) + " " + server.requests())
    }
}
