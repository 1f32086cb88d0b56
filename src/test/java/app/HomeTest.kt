package app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.app.ui.SendReplyActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.ui.home.SelectFragment
import app.ui.home.callbacks.DiscoverFragment
import app.ui.home.callbacks.InvitesFragment
import com.brirafen.app.ui.home.HomeFragment
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.google.android.material.tabs.TabLayout
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs H1 to H8: the home tabs, Discover, Select, Invites, View profile, Report and the reply composer. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: BackendServer
    private lateinit var me: User
    private lateinit var others: List<User>

    @Before
    fun start() {
        // Picasso's provider, which the library's manifest would add on a device.
        // The sign-in stand-in keeps its user across tests in one sandbox; each test starts signed out.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        server = AppHarness.startBackend()
        others = server.seedDemoUsers()
        me = others.first { it.firstName == "Ananya" }
    }

    @After
    fun stop() = server.stop()

    private fun home(profileState: String? = null): Pair<SplashActivity, HomeFragment> {
        AppHarness.saveSession(me.token, profileState)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        return activity to AppHarness.currentFragment(activity) as HomeFragment
    }

    private fun discover(home: HomeFragment): DiscoverFragment =
        home.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()

    private fun shownName(d: DiscoverFragment): String =
        d.requireView().findViewById<TextView>(R.id.discover_firstname_top).text.toString()

    /** Clicks the button of the bottom sheet shown under [tag] in [host]'s child fragments. */
    private fun confirm(host: Fragment, tag: String) {
        assertTrue(AppHarness.waitUntil { host.childFragmentManager.findFragmentByTag(tag)?.view != null })
        host.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.action_btn).performClick()
        AppHarness.idle()
    }

    /** Shows the home tab at [position] and returns its screen. */
    private fun tab(activity: SplashActivity, home: HomeFragment, position: Int): Fragment {
        assertTrue(AppHarness.selectTabUntil(activity, position) {
            home.childFragmentManager.findFragmentByTag("f$position")?.isResumed == true
        })
        return home.childFragmentManager.findFragmentByTag("f$position")!!
    }

    @Test
    fun homeShowsTabsAndDiscoverProfilesAndAPassMovesOn() {
        val (activity, home) = home()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(5, tabs.tabCount)
        // Signed in to Firebase with the backend's custom token; the push token reached the backend.
        assertTrue(AppHarness.waitUntil { home.homeViewModel.firebaseAuth.currentUser?.uid == me.ref })
        assertTrue(AppHarness.waitUntil { me.pushToken != null })
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val first = shownName(d)
        assertTrue(others.any { it.firstName == first && it.gender == "male" })
        d.requireView().findViewById<View>(R.id.pass).performClick()
        confirm(d, "Pass Profile Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("passProfile") == 1 })
        assertNotEquals(first, shownName(d))
        assertTrue(me.passed.contains(others.first { it.firstName == first }.ref))
    }

    @Test
    fun aLikeBackShowsTheConnectedDialog() {
        val kabir = others.first { it.firstName == "Kabir" }
        server.like(kabir, me)
        val (_, home) = home()
        val d = discover(home)
        // Kabir liked Ananya first, so he comes first.
        assertTrue(AppHarness.waitUntil { shownName(d) == "Kabir" })
        d.requireView().findViewById<View>(R.id.connect).performClick()
        confirm(d, "Like Profile Dialog")
        assertTrue(AppHarness.waitUntil { d.childFragmentManager.findFragmentByTag("Connected Dialog") != null })
        assertTrue(AppHarness.waitUntil { server.conversationId(me, kabir) != null })
    }

    @Test
    fun withoutLikesLeftALikeOffersTheBuyScreen() {
        server.edit(me) { it.dailyLikesLeft = 0 }
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        d.requireView().findViewById<View>(R.id.connect).performClick()
        confirm(d, "Like Profile Dialog")
        confirm(d, "Out of Likes Dialog")
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        assertEquals(0, server.callCount("connectProfile"))
    }

    @Test
    fun selectListsMembersAndAProfileNeedsSelect() {
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null })
        assertEquals(7, select.homeViewModel.selectListResponse!!.users.size)
        val profile = select.homeViewModel.selectListResponse!!.users[0]
        select.onProfileClicked(profile, 0, false)
        assertTrue(AppHarness.waitForDestination(activity, "upgradeSubscriptionFragment"))
    }

    @Test
    fun invitesListNotesAndLikesMarksThemSeenAndOpensTheNote() {
        val kabir = others.first { it.firstName == "Kabir" }
        val arjun = others.first { it.firstName == "Arjun" }
        server.like(kabir, me)
        server.sendNote(arjun, me, "Hello Ananya")
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.homeViewModel.invitesResponse != null && server.callCount("markInvitesAndLikesSeen") == 1 })
        assertEquals(listOf("Arjun"), invites.inviteAdapter.invitesList.map { it.general_information.first_name })
        assertEquals(listOf("Kabir"), invites.inviteAdapter.likesYouList.map { it.general_information.first_name })
        assertTrue(!invites.inviteAdapter.isPremium)
        assertEquals(0, me.unseenRequestAndLikes)
        invites.inviteAdapter.inviteClicked()
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
    }

    @Test
    fun viewProfileAcceptsANoteAndTheTwoAreConnected() {
        val arjun = others.first { it.firstName == "Arjun" }
        server.sendNote(arjun, me, "Hello Ananya")
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.isNotEmpty() })
        invites.inviteAdapter.inviteClicked()
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val view = AppHarness.currentFragment(activity)!!.requireView()
        assertEquals("Arjun", view.findViewById<TextView>(R.id.user_name_top).text.toString())
        view.findViewById<View>(R.id.match).performClick()
        confirm(AppHarness.currentFragment(activity)!!, "Like Profile Dialog")
        assertTrue(AppHarness.waitUntil { server.conversationId(me, arjun) != null })
    }

    @Test
    fun aReportNeedsAReasonAndRemovesTheUserFromDiscover() {
        val (activity, home) = home()
        var d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val reported = others.first { it.firstName == shownName(d) }
        pickAction(d, R.id.firstAction)
        assertTrue(AppHarness.waitForDestination(activity, "reportAccountFragment"))
        val report = AppHarness.currentFragment(activity)!!
        val view = report.requireView()
        view.findViewById<View>(R.id.report_account).performClick()
        confirm(report, "Select Report reason Dialog")
        val reasons = view.findViewById<RecyclerView>(R.id.report_reasons_lv)
        AppHarness.layOut(reasons).getChildAt(0).performClick()
        view.findViewById<View>(R.id.report_account).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(me.reports.any { it["ref"] == reported.ref })
        d = discover(AppHarness.currentFragment(activity) as HomeFragment)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() && shownName(d) != reported.firstName })
    }

    /** Lays out Discover's profile list and clicks the first shown view with [id] in its rows. */
    private fun clickInProfile(d: DiscoverFragment, id: Int) {
        val list = d.requireView().findViewById<RecyclerView>(R.id.profile_rv)
        AppHarness.layOut(list, 20000)
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(id) }.first { it != null && it.visibility == View.VISIBLE }
        row.performClick()
    }

    @Test
    fun aNoteSentThroughTheComposerReachesTheOtherUser() {
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val other = others.first { it.firstName == shownName(d) }
        writeNote(activity, d, "I like this photo")
        assertTrue(AppHarness.waitUntil { server.callCount("sendNote") == 1 })
        assertTrue(server.requests().any { it.startsWith("POST sendNote") && it.contains("I like this photo") })
        assertEquals(1, other.unseenRequestAndLikes)
        assertEquals(2, me.notesLeft)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() && shownName(d) != other.firstName })
    }

    @Test
    fun withoutNotesLeftANoteOffersExtraNotes() {
        server.edit(me) { it.notesLeft = 0 }
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        writeNote(activity, d, "Hello")
        assertTrue(AppHarness.waitForDestination(activity, "buyExtraNotesFragment"))
        assertEquals(0, server.callCount("sendNote"))
    }

    /** Opens the composer from the first photo's note button, writes [text] and sends it back. */
    private fun writeNote(activity: SplashActivity, d: DiscoverFragment, text: String) {
        clickInProfile(d, R.id.image_invite)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SendReplyActivity::class.java.name, started.intent.component!!.className)
        // Not made visible: its keyboard listener sets the soft input mode on every layout pass.
        val composer = Robolectric.buildActivity(SendReplyActivity::class.java, started.intent).create().start().resume().get()
        composer.findViewById<EditText>(R.id.edit_text).setText(text)
        composer.findViewById<View>(R.id.send_button).performClick()
        assertEquals(100, shadowOf(composer).resultCode)
        shadowOf(activity).receiveResult(started.intent, 100, shadowOf(composer).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aLikeInInvitesOpensOnlyWithASubscription() {
        val kabir = others.first { it.firstName == "Kabir" }
        server.like(kabir, me)
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.isNotEmpty() })
        invites.inviteAdapter.likeClicked(0)
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
    }

    @Test
    fun aPremiumMemberSeesLikesUnblurredAndOpensThem() {
        val kabir = others.first { it.firstName == "Kabir" }
        server.like(kabir, me)
        server.edit(me) { it.hasPremiumSubscription = true; it.hasSubscription = true }
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.isNotEmpty() })
        assertTrue(invites.inviteAdapter.isPremium)
        invites.inviteAdapter.likeClicked(0)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val view = AppHarness.currentFragment(activity)!!.requireView()
        assertEquals("Kabir", view.findViewById<TextView>(R.id.user_name_top).text.toString())
    }

    @Test
    fun aBlockHidesTheProfileAndShowsTheNext() {
        val (_, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val blocked = others.first { it.firstName == shownName(d) }
        pickAction(d, R.id.secondAction)
        confirm(d, "Block Profile")
        assertTrue(AppHarness.waitUntil { me.blocked.contains(blocked.ref) })
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() && shownName(d) != blocked.firstName })
    }

    @Test
    fun aSelectMemberPassedFromTheirProfileGivesWayToTheNext() {
        server.edit(me) { it.hasSelectSubscription = true; it.hasSubscription = true }
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null })
        val users = select.homeViewModel.selectListResponse!!.users
        val first = users[0].general_information.first_name
        val second = users[1].general_information.first_name
        select.onProfileClicked(users[0], 0, false)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        assertEquals(first, profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString())
        profile.requireView().findViewById<View>(R.id.select_pass).performClick()
        confirm(profile, "Pass Profile Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("passProfile") == 1 })
        assertTrue(AppHarness.waitUntil { profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString() == second })
    }
    /** Clicks row [index] of the list sheet shown under [tag] in [host]'s child fragments. */
    private fun pick(host: Fragment, tag: String, index: Int) {
        assertTrue(AppHarness.waitUntil { host.childFragmentManager.findFragmentByTag(tag)?.view != null })
        val list = host.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.dialog_rv)
        AppHarness.layOut(list).getChildAt(index).findViewById<View>(R.id.text_label).performClick()
        AppHarness.idle()
    }

    @Test
    fun selectFiltersByState() {
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null && select.selectViewModel.searchList != null })
        select.requireView().findViewById<View>(R.id.search_button).performClick()
        select.requireView().findViewById<View>(R.id.button_edit_search).performClick()
        val sheet = select.selectBottomSheetDialog
        assertTrue(AppHarness.waitUntil { sheet.view != null })
        sheet.requireView().findViewById<View>(R.id.country_layout).performClick()
        assertTrue(AppHarness.waitUntil { sheet.childFragmentManager.findFragmentByTag("Choose Location")?.view != null })
        sheet.childFragmentManager.findFragmentByTag("Choose Location")!!.requireView().findViewById<View>(R.id.right_btn).performClick()
        pick(sheet, "Country", 0)
        assertTrue(AppHarness.waitUntil { sheet.stateList?.states?.isNotEmpty() == true })
        sheet.requireView().findViewById<View>(R.id.state_layout).performClick()
        pick(sheet, "State", 0)
        assertEquals("Maharashtra", sheet.requireView().findViewById<TextView>(R.id.preference_state).text.toString())
        sheet.requireView().findViewById<View>(R.id.save).performClick()
        assertTrue(AppHarness.waitUntil {
            select.homeViewModel.selectListResponse?.users?.map { it.general_information.first_name }?.toSet() == setOf("Arjun", "Priya")
        })
        assertTrue(server.requests().any { it.contains("getSelectList") && it.contains("state_id") })
    }

    @Test
    fun selectPagesToTheEndOfTheList() {
        repeat(40) { server.newUser().firstName("Member$it").lastName("Demo").gender("male").age(30).create() }
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null })
        assertEquals(20, select.homeViewModel.selectListResponse!!.users.size)
        val list = select.requireView().findViewById<RecyclerView>(R.id.select_rv)
        // Each layout shows the list's end, which asks for the next page until none is left.
        assertTrue(AppHarness.waitUntil { AppHarness.layOut(list, 100_000); select.homeViewModel.selectListResponse!!.users.size == 47 })
        assertEquals(null, select.homeViewModel.selectListResponse!!.nextCursor)
        assertEquals(3, server.callCount("getSelectList"))
    }

    @Test
    fun aDeactivatedMemberReactivatesFromSelect() {
        server.edit(me) { it.profileState = "deactivated" }
        val (activity, home) = home()
        // The Select screen reads the state when it opens; own info has brought it by then.
        assertTrue(AppHarness.waitUntil { home.homeViewModel.isDeactivated })
        val select = tab(activity, home, 1) as SelectFragment
        val view = select.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.activate_account_view).visibility)
        view.findViewById<View>(R.id.activate_account_btn).performClick()
        confirm(select, "Activate Account Dialog")
        assertTrue(AppHarness.waitUntil { me.profileState == "approved" })
        assertTrue(AppHarness.waitUntil { view.findViewById<View>(R.id.activate_account_view).visibility == View.GONE && select.homeViewModel.selectListResponse != null })
    }
    /** [count] new members who each like Ananya; returns their first names. */
    private fun fans(count: Int): List<String> = (0 until count).map {
        server.newUser().firstName("Fan$it").lastName("Demo").gender("male").age(30).create().also { fan -> server.like(fan, me) }.firstName
    }

    @Test
    fun invitesPagesThroughLikes() {
        fans(25)
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.size == 20 })
        val root = invites.requireView()
        val scroll = root.findViewById<androidx.core.widget.NestedScrollView>(R.id.nested_scroll)
        // Scrolled to the end of the list, the next page of likes is asked for and added.
        assertTrue(AppHarness.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            scroll.scrollTo(0, Int.MAX_VALUE)
            invites.inviteAdapter.likesYouList.size == 25
        })
        assertEquals(1, server.callCount("getLikesList"))
    }

    @Test
    fun viewProfilePagesOnThroughLikes() {
        val names = fans(21)
        server.edit(me) { it.hasPremiumSubscription = true; it.hasSubscription = true }
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.size == 20 })
        val last = (names - invites.inviteAdapter.likesYouList.map { it.general_information.first_name }.toSet()).single()
        invites.inviteAdapter.likeClicked(19)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        profile.requireView().findViewById<View>(R.id.pass).performClick()
        confirm(profile, "Pass Profile Dialog")
        // The last like of the first page passed, the next page's first one follows.
        assertTrue(AppHarness.waitUntil { profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString() == last })
        assertEquals(1, server.callCount("getLikesList"))
    }

    /** Opens Arjun's note from Invites and the report/block sheet of his profile; returns the profile screen. */
    private fun arjunsActions(activity: SplashActivity, home: HomeFragment, action: Int): Fragment {
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.isNotEmpty() })
        invites.inviteAdapter.inviteClicked()
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        pickAction(profile, action)
        return profile
    }

    /** Opens [host]'s report/block sheet from its toolbar and taps [action]. */
    private fun pickAction(host: Fragment, action: Int) {
        host.requireView().findViewById<View>(R.id.toolbar_three_dots).performClick()
        assertTrue(AppHarness.waitUntil { host.childFragmentManager.findFragmentByTag("Action bottom sheet dialog")?.view != null })
        host.childFragmentManager.findFragmentByTag("Action bottom sheet dialog")!!.requireView().findViewById<View>(action).performClick()
    }

    @Test
    fun aReportFromViewProfileRemovesTheInvite() {
        val arjun = others.first { it.firstName == "Arjun" }
        server.sendNote(arjun, me, "Hello Ananya")
        val (activity, home) = home()
        arjunsActions(activity, home, R.id.firstAction)
        assertTrue(AppHarness.waitForDestination(activity, "reportAccountFragment"))
        val report = AppHarness.currentFragment(activity)!!
        AppHarness.layOut(report.requireView().findViewById(R.id.report_reasons_lv)).getChildAt(0).performClick()
        report.requireView().findViewById<View>(R.id.report_account).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(me.reports.any { it["ref"] == arjun.ref })
        val invites = tab(activity, AppHarness.currentFragment(activity) as HomeFragment, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.none { it.general_information.first_name == "Arjun" } })
    }

    @Test
    fun aBlockFromViewProfileHidesTheMember() {
        val arjun = others.first { it.firstName == "Arjun" }
        server.sendNote(arjun, me, "Hello Ananya")
        val (activity, home) = home()
        val profile = arjunsActions(activity, home, R.id.secondAction)
        confirm(profile, "Block Profile")
        assertTrue(AppHarness.waitUntil { me.blocked.contains(arjun.ref) })
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        val invites = tab(activity, AppHarness.currentFragment(activity) as HomeFragment, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.homeViewModel.invitesResponse?.invites?.isEmpty() == true && invites.inviteAdapter.invitesList.isEmpty() })
    }
    @Test
    fun aNewLocationOffersRefreshNowAndDiscoverReloads() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val (_, home) = home()
        val d = discover(home)
        // Granted, so home checks the location settings. That check is Play services' own (none
        // under Robolectric); on its success HomeSignalHandler calls refreshHome with the device's
        // last position: here Bengaluru, far from Ananya's Mumbai.
        assertTrue(AppHarness.waitUntil { home.homeViewModel.isReady && shownName(d).isNotEmpty() })
        val gps = android.location.LocationManager.GPS_PROVIDER
        val locations = shadowOf(home.requireContext().getSystemService(android.location.LocationManager::class.java))
        locations.setProviderEnabled(gps, true)
        locations.setLastKnownLocation(gps, android.location.Location(gps).apply { latitude = 12.9716; longitude = 77.5946; time = System.currentTimeMillis() })
        home.refreshHome()
        assertTrue(AppHarness.waitUntil { server.callCount("updateLocation") == 1 })
        val loads = server.callCount("getProfiles")
        confirm(home, "Refresh Discover Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("getProfiles") == loads + 1 })
        assertEquals("Bengaluru", me.city)
    }

    @Test
    fun discoverComesBackFromTheLastTab() {
        val (activity, home) = home()
        assertTrue(AppHarness.waitUntil { shownName(discover(home)).isNotEmpty() })
        tab(activity, home, 4)
        tab(activity, home, 0)
        assertTrue(AppHarness.waitUntil { shownName(discover(home)).isNotEmpty() })
    }

    @Test
    fun aDeactivatedMemberReactivatesFromDiscover() {
        // Deactivated earlier on this device: the saved state says so.
        server.edit(me) { it.profileState = "deactivated" }
        val (_, home) = home("deactivated")
        val d = discover(home)
        val view = d.requireView()
        assertTrue(AppHarness.waitUntil { view.findViewById<View>(R.id.activate_account_view).visibility == View.VISIBLE })
        view.findViewById<View>(R.id.activate_account_btn).performClick()
        confirm(d, "Activate Account Dialog")
        assertTrue(AppHarness.waitUntil { me.profileState == "approved" })
        assertTrue(AppHarness.waitUntil { view.findViewById<View>(R.id.activate_account_view).visibility == View.GONE && shownName(d).isNotEmpty() })
    }
    @Test
    fun anAudioPromptOnADiscoverCardPlaysAndPauses() {
        val kabir = others.first { it.firstName == "Kabir" }
        // The plain-http address of the file: the app's downloader trusts only the platform's certificates.
        val url = server.putMedia("kabir.m4a", "audio/mp4", ByteArray(2048)).replace(server.mediaBaseUrl(), server.baseUrl())
        server.edit(kabir) {
            it.profile.add("audio_prompt", com.google.gson.JsonObject().apply {
                addProperty("question_id", 1); addProperty("question", "My ideal Sunday"); addProperty("audio_url", url)
            })
        }
        server.like(kabir, me)
        // The shadow player gives every source a 3 s clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0) }
        val (_, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d) == "Kabir" && d.profileAdapter?.audioPromptHandler?.promptAudioFile?.length() == 2048L })
        clickInProfile(d, R.id.play_recording)
        val handler = d.profileAdapter!!.audioPromptHandler
        assertTrue(handler.mediaPlayer!!.isPlaying)
        clickInProfile(d, R.id.pause_recording)
        assertTrue(!handler.mediaPlayer!!.isPlaying)
        // Discover's toolbar follows: the name hides while the prompt plays.
        clickInProfile(d, R.id.play_recording)
        assertTrue(handler.mediaPlayer!!.isPlaying)
        assertEquals(View.GONE, d.requireView().findViewById<View>(R.id.toolbar_three_dots).visibility)
    }
}
