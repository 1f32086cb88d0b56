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
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import android.net.Uri
import app.callbacks.ImagesFragment
import com.brirafen.app.ui.onBoarding.PhotoFragment
import com.yalantis.ucrop.UCropActivity
import org.robolectric.Robolectric
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.app.ui.verification.GetGestureVerifiedFragment
import android.widget.TextView
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.neetho.app.R
import org.junit.After
import app.ui.home.callbacks.MenuFragment
import com.brirafen.app.ui.profileState.QuabeLioFragment
import org.robolectric.android.controller.ActivityController
import com.brirafen.app.data.model.Profile
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs O1 to O8: onboarding's stages, the profile-state screens and selfie verification. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var server: BackendServer
    private lateinit var user: User
    private lateinit var controller: ActivityController<SplashActivity>

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A new user as the code screen leaves one: the token and (if [savedStage]) the server's application stage. */
    private fun newUser(savedStage: Boolean = true): SplashActivity {
        val user = server.addUser("+91", "9000000002")
        if (savedStage) AppHarness.dataStore().setValue(DataStore.APPLICATION_STAGE, user.applicationStage)
        AppHarness.saveSession(user.token)
        controller = AppHarness.launch()
        val activity = controller.get()
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment", 30_000))
        return activity
    }

    private fun stage(activity: SplashActivity): String? {
        val host = AppHarness.currentFragment(activity)?.childFragmentManager?.findFragmentById(R.id.child_nav_host_fragment)
            as? NavHostFragment ?: return AppHarness.destination(activity)
        val id = host.navController.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    private fun stageFragment(activity: SplashActivity): Fragment =
        (AppHarness.currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.child_nav_host_fragment)
            as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Fills in the basic info form with a birth date [yearsAgo] years back on [month] (from 0) and [day], by default
     * 1 January, then confirms the age; the location permission is granted (the address filled in) or, if not
     * [located], denied.
     */
    private fun basicInfo(activity: SplashActivity, yearsAgo: Int, located: Boolean = true, month: Int = 0, day: Int = 1) {
        assertTrue(AppHarness.waitUntil(30_000) { stage(activity) == "basicInfoFragment" })
        val form = stageFragment(activity) as BasicInfoFragment
        activity.findViewById<EditText>(R.id.first_name).setText("Asha")
        activity.findViewById<EditText>(R.id.email).setText("asha@example.com")
        activity.findViewById<View>(R.id.gender_female).performClick()
        activity.findViewById<View>(R.id.dob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        if (located) {
            // Location: the permission granted, the device's last position, the server's address.
            shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val manager = activity.getSystemService(LocationManager::class.java)
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59; time = 1 })
            activity.findViewById<View>(R.id.location).performClick()
            assertTrue(AppHarness.waitUntil(30_000) { form.locationText.isNotEmpty() })
        } else {
            // The system's permission prompt answered "Don't allow": the field goes, the form goes on.
            activity.findViewById<View>(R.id.location).performClick()
            AppHarness.answerPermissionPrompt(activity, false)
            assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.location_container).visibility == View.GONE })
        }
        // Next's white text reads on the accent (at least 4.5:1).
        val next = activity.findViewById<TextView>(R.id.next)
        assertTrue(ColorUtils.calculateContrast(next.currentTextColor, (next.background as ColorDrawable).color) >= 4.5)
        next.performClick()
        val confirm = form.geneicTwoBottonDialog
        assertTrue(AppHarness.waitUntil(30_000) { confirm.isAdded })
        confirm.requireView().findViewById<View>(R.id.right_btn).performClick()
        AppHarness.idle()
    }

    /** The photo grid's slot [at] as the screen lays it out (frames drawn first). */
    private fun slot(grid: ImagesFragment, at: Int): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return grid.requireView().findViewById<RecyclerView>(R.id.photo_rv).findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** Taps the grid's next empty slot and puts a photo there: picked from the gallery, cropped, uploaded. */
    private fun addPhoto(activity: SplashActivity, grid: ImagesFragment) {
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val at = grid.images.size
        val file = File(activity.cacheDir, "pick${System.nanoTime()}.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        slot(grid, at).findViewById<View>(R.id.image).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppHarness.idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertTrue(AppHarness.waitUntil(30_000) { grid.images.getOrNull(at)?.photo.orEmpty().startsWith("https") })
    }

    private fun photoStage(activity: SplashActivity): ImagesFragment {
        assertTrue(AppHarness.waitUntil(30_000) { stage(activity) == "photoFragment" })
        // The user goes on once the screen has settled: the basic info's answer has saved the stage,
        // and the onboarding screen has read the saved stage back (it does so as it opens).
        assertTrue(AppHarness.waitUntil(30_000) { runBlocking { AppHarness.dataStore().getValue(DataStore.APPLICATION_STAGE, "") } == "photos" })
        AppHarness.waitUntil(1_500) { false }
        return (stageFragment(activity) as PhotoFragment).imagesFragment
    }

    /** Answers the field selectors shown, each with its first option, until the application is sent; returns their titles. */
    private fun answerFields(activity: SplashActivity): List<String> {
        val titles = mutableListOf<String>()
        val submitted = activity.findViewById<View>(R.id.submit_view)
        while (submitted.visibility != View.VISIBLE) {
            assertTrue(AppHarness.waitUntil(30_000) { submitted.visibility == View.VISIBLE ||
                (stage(activity) == "fieldSelectorFragment" && stageFragment(activity).view?.findViewById<TextView>(R.id.message)?.text?.toString() !in titles + listOf(null)) })
            if (submitted.visibility == View.VISIBLE) break
            val selector = stageFragment(activity)
            titles += selector.requireView().findViewById<TextView>(R.id.message).text.toString()
            firstRow(selector).performClick()
            AppHarness.idle()
        }
        return titles
    }

    /** The first option of a field selector, as its screen lays the list out. */
    private fun firstRow(selector: Fragment): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return selector.requireView().findViewById<RecyclerView>(R.id.list_view).getChildAt(0)
    }

    /** Drags the photo in slot [from] past the middle of slot [to] after a long press, as a finger does. */
    private fun drag(grid: ImagesFragment, from: Int, to: Int) =
        AppHarness.drag(grid.requireView().findViewById(R.id.photo_rv), slot(grid, from), slot(grid, to))

    /** A user the server holds at [stage], with the stage saved as the code screen saves it. */
    private fun launchAt(stage: String, photos: Int): SplashActivity {
        user = server.newUser().onboarding().firstName("Asha").gender("female").age(25).photos(photos).applicationStage(stage).create()
        AppHarness.dataStore().setValue(DataStore.APPLICATION_STAGE, stage)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment", 30_000))
        return activity
    }

    /** A new user through basic info and two photos, on to the field stages. */
    private fun toFieldStages(): Pair<SplashActivity, ImagesFragment> {
        val activity = newUser()
        basicInfo(activity, 25)
        val grid = photoStage(activity)
        addPhoto(activity, grid)
        addPhoto(activity, grid)
        activity.findViewById<View>(R.id.next).performClick()
        return activity to grid
    }

    @Test
    fun aNewUserGoesThroughEveryStageInOrderToHome() {
        val (activity, grid) = toFieldStages()
        assertEquals(listOf("What's your height?", "Your status", "Your faith", "Your community", "Your mother tongue",
            "Do you smoke?", "Your drinking habits", "Settling down plans"), answerFields(activity).map { it.replace("\n", " ") })
        val user = server.userByPhone("9000000002")!!
        assertEquals("completed", user.applicationStage)
        assertEquals("Asha", user.firstName)
        assertEquals(2, user.photoUrls().size)
        activity.findViewById<View>(R.id.lets_go_button_inside).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment", 30_000))
    }

    @Test
    fun basicInfoSendsTheFormAndShowsTheServersAddress() {
        val activity = newUser()
        basicInfo(activity, 30)
        assertTrue(AppHarness.waitUntil(30_000) { stage(activity) == "photoFragment" })
        val user = server.userByPhone("9000000002")!!
        assertEquals("female", user.gender)
        assertEquals("asha@example.com", user.email)
        assertEquals(1, server.callCount("getFormattedLocation"))
        assertTrue(AppHarness.waitUntil(30_000) { runBlocking { AppHarness.dataStore().getValue(DataStore.APPLICATION_STAGE, "") } == "photos" })
    }

    @Test
    fun anUnder18DateStopsAtTheUnderAgeScreen() {
        val activity = newUser()
        basicInfo(activity, 17, located = false)
        assertTrue(AppHarness.waitUntil(30_000) { stage(activity) == "underAgeFragment2" })
        assertTrue(AppHarness.waitUntil(30_000) { runBlocking { AppHarness.dataStore().getValue(DataStore.APPLICATION_STAGE, "") } == "underage" })
        assertEquals(0, server.callCount("updateProfile"))
    }

    @Test
    fun eighteenOnlyFromTomorrowStopsAtTheUnderAgeScreen() {
        val activity = newUser()
        // Born 18 years before tomorrow (on 31 December tomorrow is next year's, so 17 years back).
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        basicInfo(activity, 18 - (tomorrow.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR)), located = false,
            month = tomorrow.get(Calendar.MONTH), day = tomorrow.get(Calendar.DAY_OF_MONTH))
        AppHarness.waitUntil(30_000) { stage(activity) == "underAgeFragment2" }
        assertEquals("underAgeFragment2", stage(activity))
        assertEquals(0, server.callCount("updateProfile"))
    }

    @Test
    fun aNewUserWithNoSavedStageStartsAtBasicInfo() {
        val activity = newUser(savedStage = false)
        AppHarness.waitUntil(30_000) { stage(activity) == "basicInfoFragment" }
        assertEquals("basicInfoFragment", stage(activity))
        assertEquals(0, server.callCount("updateProfile"))
    }

    @Test
    fun onePhotoIsRefusedAndTwoGoOn() {
        val activity = launchAt("photos", 0)
        val grid = photoStage(activity)
        addPhoto(activity, grid)
        activity.findViewById<View>(R.id.next).performClick()
        val photoStage = stageFragment(activity) as PhotoFragment
        assertTrue(AppHarness.waitUntil(30_000) { photoStage.invalidFieldValueDialog.isAdded })
        assertEquals("photoFragment", stage(activity))
        assertEquals(0, server.callCount("updateProfile"))
        addPhoto(activity, grid)
        activity.findViewById<View>(R.id.next).performClick()
        assertTrue("${stage(activity)} ${grid.images.map { it.photo }} ${photoStage.photoViewModel.photos.map { it.photo }} ${server.requests().takeLast(3).map { it.take(150) }}",
            AppHarness.waitUntil(30_000) { stage(activity) == "fieldSelectorFragment" })
        assertEquals(2, user.photoUrls().size)
    }

    @Test
    fun photosAreReorderedAndRemovedAndTheOrderIsSent() {
        val activity = launchAt("photos", 0)
        val grid = photoStage(activity)
        addPhoto(activity, grid)
        addPhoto(activity, grid)
        val (first, second) = grid.images.map { it.photo!! }
        drag(grid, 0, 1)
        assertEquals(listOf(second, first), grid.images.map { it.photo })
        slot(grid, 1).findViewById<View>(R.id.removeimage_btn).performClick()
        assertEquals(listOf(second), grid.images.map { it.photo })
        addPhoto(activity, grid)
        activity.findViewById<View>(R.id.next).performClick()
        assertTrue("${stage(activity)} ${grid.images.map { it.photo }} ${server.requests().takeLast(3).map { it.take(150) }}",
            AppHarness.waitUntil(30_000) { stage(activity) == "fieldSelectorFragment" })
        assertEquals(second, user.photoUrls()[0])
        assertTrue(first !in user.photoUrls())
    }

    @Test
    fun theStageComesFromTheSavedApplicationStage() {
        val activity = launchAt("general_information_stage_2", 2)
        assertTrue(AppHarness.waitUntil(30_000) { stage(activity) == "fieldSelectorFragment" })
        assertEquals(0, server.callCount("updateProfile"))
        assertEquals(1, server.callCount("getApplicationFields"))
    }

    @Test
    fun photosUnderReviewShowTheReviewNoticeAtStart() {
        user = server.addActiveUser("Uma", "female", 22)
        server.setProfileState(user, "image_pending_approval", false)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "quabeLioFragment", 30_000))
        val notice = activity.findViewById<TextView>(R.id.attempts_left)
        assertTrue(AppHarness.waitUntil(30_000) { notice.visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.next_btn).visibility)
        // The title and hint that ask for new photos go too.
        listOf(R.id.title, R.id.hint).forEach { assertEquals(false, activity.findViewById<View>(it).isShown) }
        assertEquals(1, server.callCount("getPhotos"))
    }

    @Test
    fun aBannedUserSeesTheBannedScreenAtStart() {
        user = server.addActiveUser("Ravi", "male", 30)
        server.setProfileState(user, "banned_state", false)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "profileBanned", 30_000))
    }

    /** A signed-in [user] starts the app on home with the camera allowed. */
    private fun launchHome(): SplashActivity {
        AppHarness.saveSession(user.token)
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        controller = AppHarness.launch()
        val activity = controller.get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment", 30_000))
        return activity
    }

    /** Taps the menu tab's "Get Verified" once the pager shows it. */
    private fun tapGetVerified(activity: SplashActivity) {
        // The pager scrolls to the menu page over a few frames.
        assertTrue(AppHarness.selectTabUntil(activity, 4, 20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.findViewById<View>(R.id.get_verified) != null
        })
        // The menu acts on the tap once home has read the stored verification flag.
        val menu = AppHarness.currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        assertTrue(AppHarness.waitUntil { menu.homeViewModel.pendingFlag != null })
        activity.findViewById<View>(R.id.get_verified).performClick()
    }

    /** On the verification screen: takes the selfie with the gesture, submits it, waits for the server's check. */
    private fun sendSelfie(activity: SplashActivity) {
        assertTrue(AppHarness.waitForDestination(activity, "verificationFragment", 30_000))
        val checks = server.callCount("getVerified")
        activity.findViewById<View>(R.id.take_photo_button).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "getGestureVerifiedFragment", 30_000))
        val gesture = AppHarness.currentFragment(activity) as GetGestureVerifiedFragment
        assertTrue(AppHarness.waitUntil(30_000) { gesture.imageCapture != null })
        activity.findViewById<View>(R.id.capture_button).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "verificationFragment", 30_000))
        activity.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(AppHarness.waitUntil(30_000) { server.callCount("getVerified") == checks + 1 })
    }

    @Test
    fun selfieVerificationRunsToItsResult() {
        user = server.addActiveUser("Asha", "female", 25)
        val activity = launchHome()
        tapGetVerified(activity)
        sendSelfie(activity)
        val verified = activity.findViewById<View>(R.id.verified_button_layout)
        assertTrue(AppHarness.waitUntil(30_000) { verified.visibility == View.VISIBLE })
        assertEquals("verified", user.verificationStatus)
        verified.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment", 30_000))
    }

    @Test
    fun aFailedSelfieUsesAnAttemptAndWithNoneLeftTheNextStartRefuses() {
        user = server.addActiveUser("Asha", "female", 25)
        server.edit(user) { it.verificationAttemptsLeft = 2; it.failNextVerification = true }
        var activity = launchHome()
        tapGetVerified(activity)
        sendSelfie(activity)
        val failed = activity.findViewById<View>(R.id.button_layout_verification_failed)
        assertTrue(AppHarness.waitUntil(30_000) { failed.visibility == View.VISIBLE })
        assertEquals("failed", user.verificationStatus)
        assertEquals(1, user.verificationAttemptsLeft)
        // The retry: back on home, "Get Verified" opens the selfie again; this one fails too.
        failed.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment", 30_000))
        server.edit(user) { it.failNextVerification = true }
        tapGetVerified(activity)
        sendSelfie(activity)
        assertTrue(AppHarness.waitUntil(30_000) { user.verificationAttemptsLeft == 0 })
        // At the next start the server allows no more tries: "Get Verified" shows its message instead.
        // Home reads the start's answer from the data store, where its writes land on their own
        // time: the app is started once more after they have landed.
        val refused = "You have used all your verification attempts."
        repeat(2) {
            controller.pause().stop().destroy()
            activity = launchHome()
            assertTrue(AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.SELFIE_VERIFICATION_MESSAGE, "") == refused
                && !AppHarness.dataStore().getValue(DataStore.SELFIE_VERIFICATION_ALLOWED, true) } })
        }
        tapGetVerified(activity)
        val menu = AppHarness.currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        assertTrue(AppHarness.waitUntil(30_000) { menu.photoLimitDialog.isAdded })
        assertEquals(refused, menu.photoLimitDialog.message)
        assertEquals("homeFragment", AppHarness.destination(activity))
        assertEquals(2, server.callCount("getVerified"))
    }

    @Test
    fun theStageAndTheDraftOutliveARestartAndOnboardingFinishes() {
        val (activity, grid) = toFieldStages()
        assertTrue(AppHarness.waitUntil(30_000) { title(activity) == "What's your height?" })
        firstRow(stageFragment(activity)).performClick()
        assertTrue(AppHarness.waitUntil(30_000) { title(activity) == "Your status" })
        // The app is closed and started again: a new activity over the same stored session.
        controller.pause().stop().destroy()
        // The screen keeps the draft in the store as its view goes: the basic info, the photos and the answer.
        val draft = { Gson().fromJson(runBlocking { AppHarness.dataStore().getValue(DataStore.USER_PROFILE, "") }, Profile::class.java) }
        assertTrue(AppHarness.waitUntil(30_000) { draft()?.general_information?.heightString == "4'0\"" })
        assertEquals("Asha", draft().general_information.first_name)
        assertEquals(grid.images.map { it.photo }, draft().photos.map { it.photo })
        // The new start resumes at the saved stage; the server holds what the earlier stages sent.
        val again = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(again, "onboardingFragment", 30_000))
        assertTrue(AppHarness.waitUntil(30_000) { title(again) != null })
        val user = server.userByPhone("9000000002")!!
        assertEquals("general_information_stage_2", user.applicationStage)
        assertEquals("Asha", user.firstName)
        assertEquals(grid.images.map { it.photo }, user.photoUrls())
        // The draft is read back: the height is not asked again, and the last answer sends the whole profile.
        assertEquals("Your status", answerFields(again).first().replace("\n", " "))
        val done = server.userByPhone("9000000002")!!
        assertEquals("completed", done.applicationStage)
        assertEquals("Asha", done.firstName)
        assertEquals(grid.images.map { it.photo }, done.photoUrls())
    }

    private fun title(activity: SplashActivity): String? = if (stage(activity) != "fieldSelectorFragment") null else
        stageFragment(activity).view?.findViewById<TextView>(R.id.message)?.text?.toString()?.replace("\n", " ")

    @Test
    fun anInappropriatePhotoIsReplacedAndTheProfileGoesHome() {
        user = server.addActiveUser("Uma", "female", 22)
        server.rejectPhotos(user, 0)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "quabeLioFragment", 30_000))
        val screen = AppHarness.currentFragment(activity) as QuabeLioFragment
        assertTrue(AppHarness.waitUntil(30_000) { screen.imagesFragment.isResumed && screen.imagesFragment.images.size >= 2 })
        val flagged = screen.imagesFragment.images[0].photo!!
        // Verify before any photo is changed asks for a new one.
        activity.findViewById<View>(R.id.next_btn).performClick()
        assertTrue(AppHarness.waitUntil(30_000) { screen.addImageDialog.isAdded })
        screen.addImageDialog.requireView().findViewById<View>(R.id.action_btn).performClick()
        // The flagged photo is removed and a new one added in the free slot.
        slot(screen.imagesFragment, 0).findViewById<View>(R.id.removeimage_btn).performClick()
        addPhoto(activity, screen.imagesFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<View>(R.id.next_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment", 30_000))
        assertEquals("approved", user.profileState)
        assertEquals(screen.imagesFragment.images[0].photo, user.photoUrls()[0])
        assertTrue(flagged !in user.photoUrls())
    }
}
