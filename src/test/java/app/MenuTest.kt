/*
 * Exercises the menu tab and the own-profile screens under Robolectric against a backend that is
 * started before each test and stopped after it. openMenu saves a user's session, launches the app
 * and waits for home and its subscription-and-notes load. It then selects tab 4 until the
 * MenuFragment shows, and menu finds that fragment among the current fragment's children. open and
 * openRow click a row and wait for its screen, and openRow also goes back and reopens the tab.
 * restart destroys the activity and runs openMenu again, so state checked after it must come from
 * the server or the local store.
 */
package app

import android.view.View
import android.graphics.drawable.ColorDrawable
import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog
import androidx.fragment.app.Fragment
import app.ui.home.callbacks.MenuFragment
import android.webkit.WebView
import app.ui.home.callbacks.DiscoverFragment
import android.Manifest
import app.ui.dialog.ListDialogFragment
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.brirafen.app.ui.home.menu.RequestedFragment
import com.brirafen.app.ui.home.menu.RecentPassFragment
import com.brirafen.app.ui.home.menu.EditIceBreakerFragment
import androidx.fragment.app.DialogFragment
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.menu.DeleteAccountFragment
import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import com.brirafen.app.ui.home.ViewProfileFragment
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import kotlinx.coroutines.runBlocking
import app.ui.dialog.DistanceFragment
import app.ui.dialog.AgeSelectorDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.app.ui.home.menu.PreferencesFragment
import com.brirafen.app.ui.home.menu.EditProfileFragment
import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs M1 to M12: the menu tab and the own profile screens. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * Assigned anew before each test, so users, call counts and stored profiles belong to that
     * test alone.
     */
    private lateinit var server: BackendServer
    /**
     * Set by each openMenu launch, so restart can destroy that activity and the rotation test can
     * recreate it.
     */
    private lateinit var controller: ActivityController<SplashActivity>

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
        // Home's tabs show other profiles through Picasso, whose provider a device would have created.
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Starts the app signed in as [user] and opens the menu tab. */
    private fun openMenu(user: User): SplashActivity {
        // The token is saved before launch, so the app starts signed in as this user and goes
        // straight to home.
        AppHarness.saveSession(user.token)
        // The count is taken before launch, so waiting for it to rise proves this launch's own
        // load finished, even after an earlier launch in the same test.
        val loads = server.callCount("getSubscriptionAndNotes")
        controller = AppHarness.launch()
        val activity = controller.get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(AppHarness.waitUntil { server.callCount("getSubscriptionAndNotes") > loads })
        // Tab 4 is selected again and again until a MenuFragment with a view is found. A null from
        // menu just means keep trying.
        assertTrue(AppHarness.selectTabUntil(activity, 4) { menu(activity)?.view != null })
        return activity
    }

    /**
     * Null when there is no current fragment or none of its children is a MenuFragment, and
     * callers take that as not shown yet.
     */
    private fun menu(activity: SplashActivity): MenuFragment? =
        AppHarness.currentFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<MenuFragment>()?.firstOrNull()

    /** Clicks the menu row [row] and waits for [destination]; then goes back to the menu. */
    private fun openRow(activity: SplashActivity, row: Int, destination: String) {
        // The menu scrolls: every row is laid out with its height.
        assertTrue(AppHarness.waitUntil { menu(activity)!!.requireView().findViewById<View>(row).height > 0 })
        menu(activity)!!.requireView().findViewById<View>(row).performClick()
        assertTrue(destination, AppHarness.waitForDestination(activity, destination))
        // Popping the row's screen returns to home, so tab 4 has to be selected again before the
        // next row can be found.
        activity.navController.popBackStack()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(AppHarness.selectTabUntil(activity, 4) { menu(activity)?.view != null })
    }

    @Test
    fun eachMenuRowOpensItsScreen() {
        val user = server.addActiveUser("Asha", "female", 27)
        val activity = openMenu(user)
        // Every permission that the menu fragment lists is granted before any row is clicked.
        shadowOf(AppHarness.app()).grantPermissions(*menu(activity)!!.permissions.toTypedArray())
        openRow(activity, R.id.edit_profile, "editProfileFragment")
        openRow(activity, R.id.preferences, "preferencesFragment")
        openRow(activity, R.id.requested, "requestedFragment")
        openRow(activity, R.id.recent_pass, "recentPassFragment")
        openRow(activity, R.id.help_center, "helpCenterFragment")
        // The last row uses open, which stays on the new screen, because nothing comes after it.
        open(activity, R.id.get_verified, "verificationFragment")
    }

    /** Opens a menu row and waits for its screen. */
    private fun open(activity: SplashActivity, row: Int, destination: String): Fragment {
        // Unlike openRow, this does not wait for the row to have a height, and it leaves the
        // activity on the new screen.
        menu(activity)!!.requireView().findViewById<View>(row).performClick()
        assertTrue(destination, AppHarness.waitForDestination(activity, destination))
        // Returns the current fragment, which callers cast to the screen class they expect.
        return AppHarness.currentFragment(activity)!!
    }

    /** Opens Edit Profile from the menu and waits until it shows the profile. */
    private fun editProfile(activity: SplashActivity): EditProfileFragment {
        val edit = open(activity, R.id.edit_profile, "editProfileFragment") as EditProfileFragment
        // The parent becomes visible once the profile has been loaded into the screen.
        assertTrue(AppHarness.waitUntil { edit.binding?.parent?.visibility == View.VISIBLE })
        return edit
    }

    private fun restart(user: User): SplashActivity {
        // Full teardown of the old activity. The idle lets the destruction finish before the new
        // launch.
        controller.pause().stop().destroy()
        AppHarness.idle()
        // Relaunching with the same token signs in as the same user.
        return openMenu(user)
    }

    @Test
    fun aProfileEditIsSavedAndComesBackAfterARestart() {
        val user = server.addActiveUser("Asha", "female", 27)
        // Marked verified, so the hide-first-name switch saves straight away. The unverified test
        // near the end gets a permission request instead.
        server.edit(user) { it.verificationStatus = "verified" }
        var activity = openMenu(user)
        var edit = editProfile(activity)
        edit.binding!!.workLayout.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "generalInfoFragment"))
        val work = AppHarness.currentFragment(activity) as GeneralInfoFragment
        work.binding.company.setText("Acme Labs")
        work.binding.save.performClick()
        // Saving returns to a new Edit Profile instance, so it is looked up again and waited on
        // before the switch is used.
        assertTrue(AppHarness.waitForDestination(activity, "editProfileFragment"))
        edit = AppHarness.currentFragment(activity) as EditProfileFragment
        assertTrue(AppHarness.waitUntil { edit.binding?.parent?.visibility == View.VISIBLE })
        edit.binding!!.hideFirstNameSwitch.performClick()
        // The switch counts only once the server's copy of the user has the flag set.
        assertTrue(AppHarness.waitUntil { server.user(user.ref).hideFirstName })

        activity = restart(user)
        edit = editProfile(activity)
        // Only the text before the first comma, trimmed, is compared, so a line such as "Acme
        // Labs, …" reads as "Acme Labs".
        assertEquals("Acme Labs", edit.binding!!.workText.text.toString().substringBefore(",").trim())
        assertTrue(edit.binding!!.hideFirstNameSwitch.isChecked)
    }

    /** Scrolls [recycler], as laid out by its screen, to its row at [position] and returns the row. */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.scrollToPosition(position)
        // Elvis binds tighter than >, so a row without a view holder counts as height 0 and the
        // wait goes on.
        assertTrue(AppHarness.waitUntil { recycler.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0 > 0 })
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun preferences(activity: SplashActivity): PreferencesFragment {
        val preferences = open(activity, R.id.preferences, "preferencesFragment") as PreferencesFragment
        // An adapter on the list means the preference rows have been built.
        assertTrue(AppHarness.waitUntil { preferences.binding?.preferencesRv?.adapter != null })
        return preferences
    }

    @Test
    fun aPreferenceChangeIsSavedAndComesBackAfterARestart() {
        val user = server.addActiveUser("Ravi", "male", 30)
        var activity = openMenu(user)
        var preferences = preferences(activity)
        // Row 0 is age and shows the full default range before any change.
        assertEquals("18 - 55+", row(preferences.binding!!.preferencesRv, 0).findViewById<TextView>(R.id.preference_value).text.toString())
        row(preferences.binding!!.preferencesRv, 1).performClick()
        AppHarness.idle()
        // Row 1 opens the distance sheet, held by the preferences screen under this tag.
        val sheet = preferences.childFragmentManager.findFragmentByTag("Distance Selector") as DistanceFragment
        assertEquals("Distance", sheet.requireView().findViewById<TextView>(R.id.title_tv).text.toString())
        sheet.binding!!.distanceSlider.value = 30f
        sheet.binding!!.rightBtn.performClick()
        // Each saved sheet makes one updateSettings call, so counts 1, 2 and 3 mark the distance,
        // age and language saves in turn.
        assertTrue(AppHarness.waitUntil { server.callCount("updateSettings") == 1 })
        row(preferences.binding!!.preferencesRv, 0).performClick()
        AppHarness.idle()
        val ages = preferences.childFragmentManager.findFragmentByTag("Age Selector") as AgeSelectorDialog
        assertEquals("Age", ages.requireView().findViewById<TextView>(R.id.title_tv).text.toString())
        // The two thumbs at 25 and 40 read back as "25 - 40" after the restart.
        ages.binding!!.ageSlider.values = listOf(25f, 40f)
        ages.binding!!.rightBtn.performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("updateSettings") == 2 })
        // Row 3 opens the multi-select language sheet tagged "Speaks".
        row(preferences.binding!!.preferencesRv, 3).performClick()
        AppHarness.idle()
        val speaks = preferences.childFragmentManager.findFragmentByTag("Speaks") as PreferenceMultiSelectDialog
        // Save shows under the long list of languages as the sheet opens.
        val save = speaks.requireView().findViewById<View>(R.id.save_button)
        // Fills the array with the button's screen position; index 1 is its y.
        val at = IntArray(2).also { save.getLocationOnScreen(it) }
        // The button's bottom edge, its y plus its height, must lie within the dialog window's
        // decor view.
        assertTrue(at[1] + save.height <= speaks.dialog!!.window!!.decorView.height)
        // Toggles the language at row 2 of the sheet before saving.
        row(speaks.requireView().findViewById(R.id.preference_rv), 2).performClick()
        save.performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("updateSettings") == 3 })

        activity = restart(user)
        preferences = preferences(activity)
        val distance = row(preferences.binding!!.preferencesRv, 1).findViewById<TextView>(R.id.preference_value)
        // Only the start is checked, so whatever follows the 30 does not affect the result.
        assertTrue(distance.text.toString(), distance.text.startsWith("30"))
        assertEquals("25 - 40", row(preferences.binding!!.preferencesRv, 0).findViewById<TextView>(R.id.preference_value).text.toString())
    }

    @Test
    fun premiumOnlyPreferencesAreLockedWithoutASubscription() {
        val free = server.addActiveUser("Kiran", "male", 29)
        var activity = openMenu(free)
        var preferences = preferences(activity)
        // Row 4 holds the statuses, a premium-only option that is locked for this free user.
        val status = row(preferences.binding!!.preferencesRv, 4)
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.preference_locked).visibility)
        status.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        // The locked row leads to the subscription hub with a position argument of 1.
        assertEquals(1, activity.navController.currentBackStackEntry!!.arguments!!.getInt("position"))

        // A premium user with two photos, whose status row opens instead of leading away.
        val premium = server.newUser().firstName("Priya").gender("female").age(26).photos(2).premium().create()
        activity = restart(premium)
        preferences = preferences(activity)
        val unlocked = row(preferences.binding!!.preferencesRv, 4)
        // Once unlocked, the row shows its value where the lock was.
        assertEquals(View.VISIBLE, unlocked.findViewById<View>(R.id.preference_value).visibility)
        // Nothing picked reads the list's catch-all, its first option.
        assertEquals("Any", unlocked.findViewById<TextView>(R.id.preference_value).text.toString())
        // Heights are in inches, as the app reads them.
        assertEquals("4'0\" - 8'0\"", row(preferences.binding!!.preferencesRv, 5).findViewById<TextView>(R.id.preference_value).text.toString())
        row(preferences.binding!!.preferencesRv, 5).performClick()
        AppHarness.idle()
        // Row 5 opens the height sheet, found by its tag and checked by its title.
        assertEquals("Height", preferences.childFragmentManager.findFragmentByTag("Height Selector")!!.requireView().findViewById<TextView>(R.id.title_tv).text.toString())
        // The status row opens a multi-select dialog and stays on preferences, unlike the free
        // user's trip to the hub.
        unlocked.performClick()
        assertTrue(AppHarness.waitUntil { preferences.childFragmentManager.fragments.any { it is PreferenceMultiSelectDialog } })
        assertEquals("preferencesFragment", AppHarness.destination(activity))
        // In that dialog the first option is "Any", and it is marked as selected.
        val any = row(preferences.childFragmentManager.fragments.first { it is PreferenceMultiSelectDialog }.requireView().findViewById(R.id.preference_rv), 0)
        assertEquals("Any", any.findViewById<TextView>(R.id.text_label).text.toString())
        assertEquals(View.VISIBLE, any.findViewById<View>(R.id.selected_image).visibility)
    }

    @Test
    fun aPreferenceSheetOpenWhenTheScreenTurnsClosesAndThePreferencesStay() {
        val premium = server.newUser().firstName("Priya").gender("female").age(26).photos(2).premium().create()
        // Premium, so every row in the loop, status included, opens a sheet rather than the
        // subscription hub.
        preferences(openMenu(premium))
        // Age, distance, statuses (a list of options) and height, each open as the activity is made again.
        for (position in listOf(0, 1, 4, 5)) {
            // Read from controller.get() on each pass, because recreate replaces the activity and
            // its fragments.
            val preferences = AppHarness.currentFragment(controller.get()) as PreferencesFragment
            assertTrue(AppHarness.waitUntil { preferences.binding?.preferencesRv?.adapter != null })
            row(preferences.binding!!.preferencesRv, position).performClick()
            // Any DialogFragment among the screen's children means the sheet is showing.
            assertTrue(AppHarness.waitUntil { preferences.childFragmentManager.fragments.any { it is DialogFragment } })
            controller.recreate()
            AppHarness.idle()
            assertEquals("preferencesFragment", AppHarness.destination(controller.get()))
            val shown = AppHarness.currentFragment(controller.get()) as PreferencesFragment
            // The recreated preferences screen must hold no dialog, even though one was open
            // before.
            assertTrue(shown.childFragmentManager.fragments.none { it is DialogFragment })
        }
    }

    private fun helpCenter(activity: SplashActivity): HelpCenterFragment {
        val help = open(activity, R.id.help_center, "helpCenterFragment") as HelpCenterFragment
        // The help center list is ready once its adapter is set.
        assertTrue(AppHarness.waitUntil { help.binding.helpCenterLv.adapter != null })
        return help
    }

    /** Clicks the help center row [position], then the action button of the dialog it shows. */
    private fun confirm(help: HelpCenterFragment, position: Int, tag: String) {
        row(help.binding.helpCenterLv, position).performClick()
        AppHarness.idle()
        (help.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.action_btn).performClick()
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToTheWelcomeScreen() {
        val user = server.addActiveUser("Meera", "female", 25)
        val activity = openMenu(user)
        // Row 9 is logout, confirmed through the account status dialog.
        confirm(helpCenter(activity), 9, "Account Status Dialog")
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
        // Read back with a default of "", so an empty result means the stored session token was
        // cleared.
        assertEquals("", runBlocking { AppHarness.dataStore().getValue(DataStore.AUTH_TOKEN, "") })
        assertEquals(1, server.callCount("logout"))
    }

    @Test
    fun deactivatingHidesTheAccountAndActivatingBringsItBack() {
        val user = server.addActiveUser("Joy", "female", 24)
        val activity = openMenu(user)
        // Row 7 deactivates the account, confirmed through the same account status dialog.
        confirm(helpCenter(activity), 7, "Account Status Dialog")
        assertTrue(AppHarness.waitUntil { server.user(user.ref).deactivated })
        // After deactivating, the app returns to home, so the help center is opened again from the
        // menu.
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        val help = helpCenter(activity)
        // The same row now reads "Activate Account" and confirms through a dialog with a different
        // tag.
        assertEquals("Activate Account", row(help.binding.helpCenterLv, 7).findViewById<TextView>(R.id.help_center_name).text)
        confirm(help, 7, "Activate Account Dialog")
        assertTrue(AppHarness.waitUntil { !server.user(user.ref).deactivated })
    }

    @Test
    fun deletingNeedsAReasonThenEndsTheSession() {
        val user = server.addActiveUser("Dev", "male", 31)
        val activity = openMenu(user)
        // Row 8 opens the delete screen rather than a dialog.
        row(helpCenter(activity).binding.helpCenterLv, 8).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "deleteAccountFragment"))
        val delete = AppHarness.currentFragment(activity) as DeleteAccountFragment
        assertTrue(AppHarness.waitUntil { delete.binding.reasonsList.adapter != null })
        // Tapping delete with no reason picked shows the reason dialog and sends nothing to the
        // server.
        delete.binding.deleteButton.performClick()
        AppHarness.idle()
        assertTrue(delete.childFragmentManager.findFragmentByTag("Delete Account Reason") != null)
        assertEquals(0, server.callCount("deleteAccount"))
        (delete.childFragmentManager.findFragmentByTag("Delete Account Reason") as DialogFragment).dismiss()
        AppHarness.idle()

        // Picks reason row 1 and adds an optional note, which the server must store as given.
        row(delete.binding.reasonsList, 1).performClick()
        delete.binding.optionalMessage.setText("Met someone")
        delete.binding.deleteButton.performClick()
        AppHarness.idle()
        (delete.childFragmentManager.findFragmentByTag("Delete Account") as DialogFragment).requireView().findViewById<View>(R.id.action_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
        val stored = server.user(user.ref)
        assertTrue(stored.deleted)
        // The server stores the reason id as a string equal to the fragment's selectedReasonId.
        assertEquals(delete.selectedReasonId.toString(), stored.deleteReasonId)
        assertEquals("Met someone", stored.deleteNote)
        assertEquals("", runBlocking { AppHarness.dataStore().getValue(DataStore.AUTH_TOKEN, "") })
    }

    @Test
    fun safetyTipsOpenFromTheHelpCenter() {
        val user = server.addActiveUser("Tara", "female", 26)
        val activity = openMenu(user)
        // Row 1 opens the safety tips, which are loaded from the server exactly once.
        row(helpCenter(activity).binding.helpCenterLv, 1).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "safetyTipsFragment"))
        assertTrue(AppHarness.waitUntil { server.callCount("getSafetyTips") == 1 })
    }

    @Test
    fun theInstagramRowAndTheCarouselLeaveTheMenu() {
        val user = server.addActiveUser("Nila", "female", 28)
        val activity = openMenu(user)
        menu(activity)!!.requireView().findViewById<View>(R.id.instagram).performClick()
        // The Instagram row starts an outside view intent rather than moving within the app, so
        // the intent is read from the activity's shadow.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.instagramUrl), intent.dataString)
        // Waits until the subscription button exists in the menu's view before clicking it.
        assertTrue(AppHarness.waitUntil { menu(activity)!!.requireView().findViewById<View>(R.id.subscription_button) != null })
        menu(activity)!!.requireView().findViewById<View>(R.id.subscription_button).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        // The first card shows Select: the hub opens on its Select tab.
        assertEquals(2, (AppHarness.currentFragment(activity) as SubscriptionFragment).binding.viewPager.currentItem)
    }

    @Test
    fun yourLikesAndRecentPassesListTheirProfiles() {
        val user = server.addActiveUser("Asha", "female", 27)
        val liked = server.addActiveUser("Ravi", "male", 30)
        val passed = server.addActiveUser("Dev", "male", 31)
        server.like(user, liked)
        // The pass is written straight into the user's stored passed list on the server.
        server.edit(user) { it.passed.add(passed.ref) }
        val activity = openMenu(user)
        val likes = open(activity, R.id.requested, "requestedFragment") as RequestedFragment
        // The liked profile and the list's loading footer.
        assertTrue(AppHarness.waitUntil { likes.binding?.requestedRv?.adapter?.itemCount == 2 })
        assertEquals("Ravi", openedProfile(activity, likes.binding!!.requestedRv))
        // Two pops: from the profile back to the likes list, then from the list back to home.
        activity.navController.popBackStack()
        activity.navController.popBackStack()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        val passes = open(activity, R.id.recent_pass, "recentPassFragment") as RecentPassFragment
        // The passes list counts one item, with no extra row for the liked profile.
        assertTrue(AppHarness.waitUntil { passes.binding.recentPassRv.adapter?.itemCount == 1 })
        assertEquals("Dev", openedProfile(activity, passes.binding.recentPassRv))
    }

    @Test
    fun aLikedProfileWithNoPictureShowsInYourLikes() {
        val user = server.addActiveUser("Asha", "female", 27)
        // Without photos the profile waits for new ones, out of home's lists, but stays among the likes.
        val liked = server.newUser().firstName("Ravi").gender("male").age(30).photos(0).create()
        // Puts the photo-less profile in the image_pending_approval state.
        server.setProfileState(liked, "image_pending_approval", false)
        server.like(user, liked)
        val activity = openMenu(user)
        val likes = open(activity, R.id.requested, "requestedFragment") as RequestedFragment
        val list = likes.binding!!.requestedRv
        assertTrue(AppHarness.waitUntil { list.adapter?.itemCount == 2 })
        // shownIn finds the profile_name view as the list shows it on screen.
        assertEquals("Ravi", (AppHarness.shownIn(list) { it.findViewById(R.id.profile_name) } as TextView).text.toString())
    }

    /** Taps the list's first row, as shown on the screen, and gives the name the profile screen shows. */
    private fun openedProfile(activity: SplashActivity, list: RecyclerView): String {
        // Compared with true because the chain yields null until the row's holder exists.
        assertTrue(AppHarness.waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity) as ViewProfileFragment
        // The profile screen's view must exist before its binding is read.
        assertTrue(AppHarness.waitUntil { profile.view != null })
        return profile.binding.userNameTop.text.toString()
    }

    @Test
    fun aWrittenPromptIsChosenAnsweredAndSaved() {
        val user = server.addActiveUser("Ila", "female", 23)
        val activity = openMenu(user)
        val edit = editProfile(activity)
        // The answers list shows the saved prompts first, so the row at their count is the one
        // right after them. With one saved answer, that is row 1.
        val slot = edit.iceBreakerList.size
        row(edit.binding!!.answersRv, slot).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "iceBreakersListFragment"))
        val list = AppHarness.currentFragment(activity)!!
        // Chooses the first question in the list of written prompts.
        row(list.requireView().findViewById(R.id.recycler_view), 0).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editIceBreakerFragment"))
        val editor = AppHarness.currentFragment(activity) as EditIceBreakerFragment
        editor.binding!!.answerEditText.setText("Long walks")
        editor.binding!!.saveText.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editProfileFragment"))
        val saved = server.user(user.ref).profile.getAsJsonArray("icebreakers")
        // The server's icebreakers array must hold an entry with the typed answer.
        assertTrue(saved.toString(), saved.any { it.asJsonObject.get("answer").asString == "Long walks" })
    }

    @Test
    fun anAboutFieldIsPickedFromTheServersOptionsAndSaved() {
        val user = server.addActiveUser("Uma", "female", 22)
        val activity = openMenu(user)
        val edit = editProfile(activity)
        // The About summary is the server's general_info_full, built from the stored fields.
        assertTrue(edit.binding!!.aboutText.text.contains("Never Married"))
        edit.binding!!.aboutLayout.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "generalInfoFragment"))
        val about = AppHarness.currentFragment(activity) as GeneralInfoFragment
        // Row 11 of the About list is the Kids field, the tag of the picker looked up next.
        row(about.binding.aboutRv, 11).performClick()
        AppHarness.idle()
        // Kids offers the server's options.
        val picker = about.childFragmentManager.findFragmentByTag("Kids") as ListDialogFragment
        // The list's sheet is opaque over the About screen.
        assertEquals(255, ((picker.requireView().findViewById<View>(R.id.dialog_rv).parent as View).background as ColorDrawable).alpha)
        // Index 1 of the screen's kid options, the same index as the row clicked below, so its
        // name is what the server must store.
        val choice = about.editedProfile.kid[1]
        row(picker.requireView().findViewById(R.id.dialog_rv), 1).findViewById<View>(R.id.text_label).performClick()
        about.binding.save.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editProfileFragment"))
        val kid = server.user(user.ref).generalInformation().getAsJsonObject("kid")
        assertEquals(choice.name, kid.get("name").asString)
        val back = AppHarness.currentFragment(activity) as EditProfileFragment
        // The Edit Profile summary picks up the new choice once it is back on screen.
        assertTrue(AppHarness.waitUntil { back.binding?.aboutText?.text?.contains(choice.name) == true })
    }

    @Test
    fun anAudioPromptIsRecordedUploadedAndSaved() {
        // Granted before the editor asks, so recording can start without a prompt.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val user = server.addActiveUser("Sara", "female", 29)
        val activity = openMenu(user)
        val edit = editProfile(activity)
        edit.binding!!.audioParent.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "audioPromptListFragment"))
        row(AppHarness.currentFragment(activity)!!.requireView().findViewById(R.id.recycler_view), 0).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editAudioPromptFragment"))
        val editor = AppHarness.currentFragment(activity) as EditAudioPromptFragment
        editor.binding.startRecordingButton.performClick()
        AppHarness.idle()
        // Starting a recording shows the stop controls.
        assertEquals(View.VISIBLE, editor.binding.stopRecordingContainer.visibility)
        editor.binding.stopRecordingButton.performClick()
        editor.binding.playRecordingButton.performClick()
        // Deleting asks for confirmation in a dialog tagged "ShowDialog", whose right button
        // confirms.
        editor.binding.deleteRecording.performClick()
        AppHarness.idle()
        editor.childFragmentManager.findFragmentByTag("ShowDialog")!!.requireView().findViewById<View>(R.id.right_btn).performClick()
        AppHarness.idle()
        // After the delete, the start button shows again for a new recording.
        assertTrue(editor.binding.startRecordingButton.isShown)
        editor.binding.startRecordingButton.performClick()
        AppHarness.idle()
        editor.binding.stopRecordingButton.performClick()
        // The recorder stand-in of this machine writes no sound: the test speaks into the file.
        editor.audioFile!!.writeBytes(ByteArray(2048) { it.toByte() })
        editor.binding.saveRecording.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editProfileFragment"))
        val prompt = server.user(user.ref).profile.getAsJsonObject("audio_prompt")
        // A non-empty audio_url in the stored profile shows the upload was saved.
        assertTrue(prompt.toString(), prompt.get("audio_url").asString.isNotEmpty())
    }

    @Test
    fun theThirdLikeOffersTheRateAppDialogAndAHighRatingAsksForAReview() {
        val user = server.addActiveUser("Ravi", "male", 30)
        // Two more users give Discover profiles to like.
        server.addActiveUser("Asha", "female", 27)
        server.addActiveUser("Meera", "female", 25)
        val store = AppHarness.dataStore()
        // Presets the store with one like already sent and a count of two, so the like tapped
        // below is the third.
        store.setValue(DataStore.HAS_SENT_LIKE, true)
        store.setValue(DataStore.NUMBER_OF_LIKES_SENT, 2)
        // Waits until the count of 2 can be read back, before the app starts and reads the store.
        AppHarness.waitUntil { runBlocking { store.getValue(DataStore.NUMBER_OF_LIKES_SENT, 0) } == 2 }
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // Waits until home shows a DiscoverFragment among its children.
        assertTrue(AppHarness.waitUntil { AppHarness.currentFragment(activity)!!.childFragmentManager.fragments.any { it is DiscoverFragment } })
        val discover = AppHarness.currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        assertTrue(AppHarness.waitUntil { discover.binding?.connectIcon?.isShown == true })
        discover.binding!!.connectIcon.performClick()
        assertTrue(AppHarness.waitUntil { discover.childFragmentManager.findFragmentByTag("Rate the app")?.view != null })
        // Picks the five-star rating in the rate-the-app dialog.
        discover.rateAppDialog.requireView().findViewById<View>(R.id.rate_5).performClick()
        // The liked-lock flag turning true is taken as the sign that the high rating was handled.
        assertTrue(AppHarness.waitUntil { runBlocking { store.getValue(DataStore.SHOW_LIKED_LOCK, false) } })
    }

    @Test
    fun theHelpCenterOpensTheFaqPageThatRemoteConfigNames() {
        val user = server.addActiveUser("Kavya", "female", 26)
        val activity = openMenu(user)
        val help = helpCenter(activity)
        assertEquals("Version 1.0", help.binding.versionName.text.toString())
        row(help.binding.helpCenterLv, 0).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "webViewFragment"))
        val url = shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The FAQ address is the test server's base URL followed by "faq".
        assertEquals(server.baseUrl() + "faq", url)
        // A real HTTP request to that address must be answered with status 200.
        assertEquals(200, (java.net.URL(url).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    @Test
    fun anImagePromptIsPickedForAPhotoAndSaved() {
        val user = server.addActiveUser("Rhea", "female", 25)
        val activity = openMenu(user)
        var edit = editProfile(activity)
        val grid = edit.imageFragment.requireView().findViewById<RecyclerView>(R.id.photo_rv)
        // The replace button on the first photo shows once the photo has loaded. row is called
        // again inside the wait because rows can be rebound.
        assertTrue(AppHarness.waitUntil { row(grid, 0).findViewById<View>(R.id.replaceimage_btn).visibility == View.VISIBLE })
        row(grid, 0).findViewById<View>(R.id.add_prompt_layout).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "imagePromptListFragment"))
        // Picks the second prompt in the list, which the server must store as prompt_id "2".
        row(AppHarness.currentFragment(activity)!!.requireView().findViewById(R.id.recycler_view), 1).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "editProfileFragment"))
        edit = AppHarness.currentFragment(activity) as EditProfileFragment
        assertTrue(AppHarness.waitUntil { edit.binding?.parent?.visibility == View.VISIBLE })
        edit.binding!!.save.performClick()
        // A missing prompt_id gives null, so the wait goes on until the saved value is "2".
        assertTrue(AppHarness.waitUntil { server.user(user.ref).photos()[0].asJsonObject.get("prompt_id")?.asString == "2" })
    }

    @Test
    fun aProfileWithNoWrittenPromptsListIsSaved() {
        val user = server.addActiveUser("Noor", "female", 26)
        // The icebreakers key is removed completely, not left as an empty array.
        server.edit(user) { it.profile.remove("icebreakers") }
        val activity = openMenu(user)
        val edit = editProfile(activity)
        // The save's answer updates the own info that home's Discover loads.
        assertTrue(AppHarness.waitUntil { activity.appViewModel.ownInfo != null })
        edit.binding!!.save.performClick()
        // The screen takes the server's answer: its progress goes.
        assertTrue("the save's answer was not taken", AppHarness.waitUntil { server.callCount("saveSelfProfile") == 1 && edit.binding?.progressBar?.visibility == View.GONE })
        // The reply marks the own info as having no icebreakers, and the app stays on Edit
        // Profile.
        assertEquals(false, activity.appViewModel.ownInfo!!.has_icebreakers)
        assertEquals("editProfileFragment", AppHarness.destination(activity))
    }

    @Test
    fun answeredPromptsAreReorderedByDragAndSaved() {
        val user = server.addActiveUser("Lina", "female", 24)
        server.edit(user) {
            // Copied in full, so changing question_id and answer leaves the first entry as it was.
            val second = it.profile.getAsJsonArray("icebreakers")[0].asJsonObject.deepCopy()
            second.addProperty("question_id", 2)
            second.addProperty("answer", "Old films.")
            it.profile.getAsJsonArray("icebreakers").add(second)
        }
        val activity = openMenu(user)
        val edit = editProfile(activity)
        val answers = edit.binding!!.answersRv
        // Drags the first answer onto the second, swapping their order.
        AppHarness.drag(answers, answers.getChildAt(0), answers.getChildAt(1))
        edit.binding!!.save.performClick()
        // After the save, the first stored entry must be the one with question 2.
        assertTrue(AppHarness.waitUntil { server.user(user.ref).profile.getAsJsonArray("icebreakers")[0].asJsonObject.get("question_id").asInt == 2 })
    }

    @Test
    fun anUnverifiedMemberWhoRefusesTheCameraForHidingTheNameIsSentToSettings() {
        val user = server.addActiveUser("Isha", "female", 24)
        val activity = openMenu(user)
        val edit = editProfile(activity)
        // This user's verification status is left at its default, so the switch asks for
        // permissions instead of saving.
        edit.binding!!.hideFirstNameSwitch.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers that request with PERMISSION_DENIED for every permission asked, in an array of
        // the same size.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        assertTrue(AppHarness.waitUntil { edit.childFragmentManager.findFragmentByTag("Camera and Storage Dialog")?.view != null })
        // A refusal must leave the server's flag unset.
        assertTrue(!server.user(user.ref).hideFirstName)
    }

    @Test
    fun aDeletedAudioPromptStaysDeletedAfterARestart() {
        val user = server.addActiveUser("Sara", "female", 29)
        server.edit(user) {
            // Gives the user an audio prompt for question 1, whose file is served from the test
            // server's media path.
            it.profile.add("audio_prompt", com.google.gson.JsonObject().apply {
                addProperty("question_id", 1); addProperty("question", "My ideal Sunday"); addProperty("audio_url", server.baseUrl() + "media/a.m4a")
            })
        }
        var activity = openMenu(user)
        val edit = open(activity, R.id.edit_profile, "editProfileFragment") as EditProfileFragment
        // The cancel icon shows once the saved audio prompt has been loaded into Edit Profile.
        assertTrue(AppHarness.waitUntil { edit.binding?.cancelIcon?.isShown == true })
        edit.binding!!.cancelIcon.performClick()
        assertTrue(AppHarness.waitUntil { edit.childFragmentManager.findFragmentByTag("ReplaceDialog")?.view != null })
        // The third action of the "ReplaceDialog" removes the prompt, and this test expects
        // exactly one profile save from it.
        edit.childFragmentManager.findFragmentByTag("ReplaceDialog")!!.requireView().findViewById<View>(R.id.thirdAction).performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("saveSelfProfile") == 1 })
        // The stored profile no longer has an audio_prompt at all.
        assertTrue(server.user(user.ref).profile.get("audio_prompt") == null)

        activity = restart(user)
        val again = editProfile(activity)
        // After the restart the audio warning shows, so the prompt stayed removed.
        assertEquals(View.VISIBLE, again.binding!!.audioWarning.visibility)
    }
}
