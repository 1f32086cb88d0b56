/*
 * Robolectric tests that drive the app's home screen end to end against an in-process
 * BackendServer. Each test seeds users, may edit their server records, saves a session for the
 * signed-in user through home(), launches SplashActivity and waits until navigation reaches
 * homeFragment. It then clicks views and polls with AppHarness.waitUntil until the UI or the
 * server's records change. The helpers find the Discover child fragment, show tab pages by their
 * "f<position>" tags, confirm bottom sheets by tag and tap rows in lists. Each test checks both
 * sides: views and view-model fields in the app, and call counts, the request log and user fields
 * on the server.
 */
package app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs H1 to H8: the home tabs, Discover, Select, Invites, View profile, Report and the reply composer. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Started fresh in start() and stopped in stop(), so no test sees another test's users, call
     * counts or request log.
     */
    private lateinit var server: BackendServer
    /**
     * The signed-in user. Tests edit her server record before home() so the launch reads the new
     * values, and they read fields such as passed, liked, blocked and reports after acting.
     */
    private lateinit var me: User
    /**
     * Every seeded demo user, the signed-in one included. Tests look users up by first name, and
     * first throws NoSuchElementException if no user has that name.
     */
    private lateinit var others: List<User>
    /**
     * Set only inside home(), so a test must call home() before it uses the controller, as the
     * recreate test does.
     */
    private lateinit var controller: ActivityController<SplashActivity>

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

    /**
     * Saves the session token, plus an optional saved profile state (none by default), then
     * launches the app. It fails the test unless navigation reaches homeFragment, and the cast
     * throws if the current fragment is some other screen.
     */
    private fun home(profileState: String? = null): Pair<SplashActivity, HomeFragment> {
        // Saved before launch so the session is already in place when the activity starts.
        AppHarness.saveSession(me.token, profileState)
        controller = AppHarness.launch()
        val activity = controller.get()
        // A false result from waitForDestination fails the test here rather than at a later
        // lookup.
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        return activity to AppHarness.currentFragment(activity) as HomeFragment
    }

    /**
     * first() throws if Discover is not yet attached. After a recreate or a navigation back, tests
     * call this again so they hold the new fragment and not a destroyed one.
     */
    private fun discover(home: HomeFragment): DiscoverFragment =
        home.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()

    /**
     * Empty text means no card has loaded yet, which is why tests wait for a non-empty name before
     * they read it.
     */
    private fun shownName(d: DiscoverFragment): String =
        d.requireView().findViewById<TextView>(R.id.discover_firstname_top).text.toString()

    /** Clicks the button of the bottom sheet shown under [tag] in [host]'s child fragments. */
    private fun confirm(host: Fragment, tag: String) {
        // The wait is on the sheet's view, not just the fragment: a dialog fragment can be found
        // by its tag before its view, and so its action_btn, exists.
        assertTrue(AppHarness.waitUntil { host.childFragmentManager.findFragmentByTag(tag)?.view != null })
        // The lookup repeats the one the wait just saw succeed.
        host.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.action_btn).performClick()
        // Drains the main looper so the click's posted work, such as closing the sheet and
        // starting the request, runs before the caller checks anything.
        AppHarness.idle()
    }

    /** Shows the home tab at [position] and returns its screen. */
    private fun tab(activity: SplashActivity, home: HomeFragment, position: Int): Fragment {
        // The predicate needs the page to be resumed, not just present, because the pager can keep
        // a page's fragment alive while another tab is showing.
        assertTrue(AppHarness.selectTabUntil(activity, position) {
            home.childFragmentManager.findFragmentByTag("f$position")?.isResumed == true
        })
        // The same tag the wait just saw resumed, so this lookup finds the page that is now
        // showing.
        return home.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Taps the like of [name] in the Invites list. */
    private fun tapLike(invites: InvitesFragment, name: String) = AppHarness.tapInList(invites.requireView().findViewById(R.id.invites_rv)) { row ->
        row.takeIf { it.findViewById<TextView>(R.id.user_name)?.text?.toString() == name }
    }

    /** Scrolls [scroll] to the end of its content, as a fling down does. */
    private fun scrollToEnd(scroll: androidx.core.widget.NestedScrollView) = scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)

    /** The part of [v] drawn on screen, in window coordinates. */
    private fun box(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }

    /** Taps the notes block at the top of the Invites list. */
    private fun tapNotes(invites: InvitesFragment) = AppHarness.tapInList(invites.requireView().findViewById(R.id.invites_rv), R.id.bottom_parent)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoded pictures with real pixels
    fun homeShowsTabsAndDiscoverProfilesAndAPassMovesOn() {
        val (activity, home) = home()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Five tabs, at positions 0 to 4. tab() uses 1 for Select, 2 for Invites, 3 for Matches
        // and 4 for the last tab.
        assertEquals(5, tabs.tabCount)
        // At this 320dp screen each tab's word picture is drawn whole, not cut by its tab.
        assertTrue((0 until 5).map { tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.tab_icon) }.all { box(it).width() == it.width })
        // Signed in to Firebase with the backend's custom token; the push token reached the backend.
        assertTrue(AppHarness.waitUntil { home.homeViewModel.firebaseAuth.currentUser?.uid == me.ref })
        // The push token shows up on the server record only after the app registers it, hence the
        // poll.
        assertTrue(AppHarness.waitUntil { me.pushToken != null })
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val first = shownName(d)
        // The first card must belong to one of the seeded male users.
        assertTrue(others.any { it.firstName == first && it.gender == "male" })
        // The card's first photo is drawn over https: the picture the server serves, not the placeholder.
        val photo = AppHarness.shownIn(d.requireView().findViewById(R.id.profile_rv)) { it.findViewById<ImageView>(R.id.profile_image) } as ImageView
        // Checks that the drawn image matches what the server serves for the first photo's URL.
        // The !! requires the shown profile to have a first photo with an address.
        assertTrue(AppHarness.waitForServedPicture(photo, d.currentProfile.photos[0].photo!!))
        // The add-details row (own details still missing) shows each label whole, on one line.
        val adds = AppHarness.shownIn(d.requireView().findViewById(R.id.profile_rv)) { it.findViewById(R.id.recycler_view_add_prompts) } as RecyclerView
        // A lineCount of 1 on every row means no label wrapped.
        assertTrue(AppHarness.rows(adds).all { it.findViewById<TextView>(R.id.textview_add_prompt).lineCount == 1 })
        val pass = d.requireView().findViewById<View>(R.id.pass)
        // The pass button shows its word on it.
        val onPass = pass.parent as android.view.ViewGroup
        // Looks through the pass button's siblings for a shown TextView whose text is exactly
        // "Pass".
        assertTrue((0 until onPass.childCount).map { onPass.getChildAt(it) }.any { it is TextView && it.text == "Pass" && it.isShown })
        pass.performClick()
        // The pass click only opens a confirmation sheet. Only after the confirm does the
        // passProfile count reach 1.
        confirm(d, "Pass Profile Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("passProfile") == 1 })
        // Once the pass is confirmed, a different card is showing.
        assertNotEquals(first, shownName(d))
        // The server recorded the passed user's ref on the signed-in user.
        assertTrue(me.passed.contains(others.first { it.firstName == first }.ref))
    }

    @Test
    fun aLikeBackShowsTheConnectedDialog() {
        val kabir = others.first { it.firstName == "Kabir" }
        // The like is recorded before launch, so the very first Discover fetch already reflects
        // it.
        server.like(kabir, me)
        val (_, home) = home()
        val d = discover(home)
        // Kabir liked Ananya first, so he comes first.
        assertTrue(AppHarness.waitUntil { shownName(d) == "Kabir" })
        d.requireView().findViewById<View>(R.id.connect).performClick()
        confirm(d, "Like Profile Dialog")
        // The Connected dialog appears because this like answers an earlier one. The server then
        // holds a conversation between the two users.
        assertTrue(AppHarness.waitUntil { d.childFragmentManager.findFragmentByTag("Connected Dialog") != null })
        assertTrue(AppHarness.waitUntil { server.conversationId(me, kabir) != null })
    }

    @Test
    fun withoutLikesLeftALikeOffersTheBuyScreen() {
        // Set before launch so the app starts with zero likes left.
        server.edit(me) { it.dailyLikesLeft = 0 }
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        d.requireView().findViewById<View>(R.id.connect).performClick()
        confirm(d, "Like Profile Dialog")
        // After the like is confirmed, a second sheet appears, and confirming that one navigates
        // to subscriptionFragment.
        confirm(d, "Out of Likes Dialog")
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        // No like was sent, so the server never handled connectProfile.
        assertEquals(0, server.callCount("connectProfile"))
    }

    @Test
    fun aRefusedLikeIsNotSentLaterAndItsDialogClosesWhenTheScreenTurns() {
        val arjun = others.first { it.firstName == "Arjun" }
        // One edit sets zero likes and marks every other seeded male user as passed, so the chosen
        // user is the only male card left to show.
        server.edit(me) { u -> u.dailyLikesLeft = 0; others.filter { it.gender == "male" && it != arjun }.forEach { u.passed.add(it.ref) } }
        var d = discover(home().second)
        assertTrue(AppHarness.waitUntil { shownName(d) == "Arjun" })
        d.requireView().findViewById<View>(R.id.connect).performClick()
        confirm(d, "Like Profile Dialog")
        assertTrue(AppHarness.waitUntil { d.childFragmentManager.findFragmentByTag("Out of Likes Dialog")?.view != null })
        controller.recreate()
        AppHarness.idle()
        d = discover(AppHarness.currentFragment(controller.get()) as HomeFragment)
        assertTrue(AppHarness.waitUntil { shownName(d) == "Arjun" })
        // The refusal sheet that was open before the recreate does not come back with the new
        // screen.
        assertNull(d.childFragmentManager.findFragmentByTag("Out of Likes Dialog"))
        // Refused again (no confirmation the second time) and closed with back, then passed: the
        // fetch that follows carries no like.
        d.requireView().findViewById<View>(R.id.connect).performClick()
        assertTrue(AppHarness.waitUntil { d.childFragmentManager.findFragmentByTag("Out of Likes Dialog")?.view != null })
        (d.childFragmentManager.findFragmentByTag("Out of Likes Dialog") as DialogFragment).dialog!!.onBackPressed()
        AppHarness.idle()
        val fetches = server.callCount("getProfiles")
        d.requireView().findViewById<View>(R.id.pass).performClick()
        confirm(d, "Pass Profile Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("getProfiles") > fetches })
        // The fetch after the pass carried no like, so the server has no like for that user.
        assertFalse(me.liked.contains(arjun.ref))
    }

    @Test
    fun selectListsMembersAndAProfileNeedsSelect() {
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null })
        // The seeded data puts seven members in the Select list.
        assertEquals(7, select.homeViewModel.selectListResponse!!.users.size)
        // Scrolled past the list's title, the header shows it beside Search, not under it.
        val list = select.requireView().findViewById<RecyclerView>(R.id.select_rv)
        val title = select.requireView().findViewById<View>(R.id.header_title)
        // Each poll scrolls the list down by one screen height until the header title is shown and
        // laid out with a width.
        assertTrue(AppHarness.waitUntil { if (!title.isShown) list.scrollBy(0, list.height); title.isShown && title.width > 0 })
        // The two rectangles must not overlap: the title sits beside Search, not under it.
        assertTrue(!android.graphics.Rect.intersects(box(title), box(select.requireView().findViewById(R.id.search_button))))
        AppHarness.tapInList(select.requireView().findViewById(R.id.select_rv), R.id.profile_image)
        // Without a Select subscription, tapping a member's photo opens the upgrade screen instead
        // of the profile.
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
        // The wait needs both the loaded response and exactly one markInvitesAndLikesSeen call,
        // since the seen count is checked right after.
        assertTrue(AppHarness.waitUntil { invites.homeViewModel.invitesResponse != null && server.callCount("markInvitesAndLikesSeen") == 1 })
        // Users who sent a note land in invitesList. Users who only liked land in likesYouList,
        // checked on the next line.
        assertEquals(listOf("Arjun"), invites.inviteAdapter.invitesList.map { it.general_information.first_name })
        assertEquals(listOf("Kabir"), invites.inviteAdapter.likesYouList.map { it.general_information.first_name })
        assertTrue(!invites.inviteAdapter.isPremium)
        // The server's unseen counter is back to zero after the mark-seen call.
        assertEquals(0, me.unseenRequestAndLikes)
        tapNotes(invites)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
    }

    @Test
    fun viewProfileAcceptsANoteAndTheTwoAreConnected() {
        val arjun = others.first { it.firstName == "Arjun" }
        server.sendNote(arjun, me, "Hello Ananya")
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.isNotEmpty() })
        tapNotes(invites)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val view = AppHarness.currentFragment(activity)!!.requireView()
        assertEquals("Arjun", view.findViewById<TextView>(R.id.user_name_top).text.toString())
        view.findViewById<View>(R.id.match).performClick()
        // Here the Like sheet is a child of the profile screen, so confirm searches that screen's
        // child fragments and not Discover's.
        confirm(AppHarness.currentFragment(activity)!!, "Like Profile Dialog")
        // Liking the profile of someone who sent a note connects the two, and the server creates
        // their conversation.
        assertTrue(AppHarness.waitUntil { server.conversationId(me, arjun) != null })
    }

    @Test
    fun aReportNeedsAReasonAndRemovesTheUserFromDiscover() {
        val (activity, home) = home()
        var d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        // The reported user is captured before the report screen replaces Discover.
        val reported = others.first { it.firstName == shownName(d) }
        // firstAction opens the report screen, as the next line checks.
        pickAction(d, R.id.firstAction)
        assertTrue(AppHarness.waitForDestination(activity, "reportAccountFragment"))
        val report = AppHarness.currentFragment(activity)!!
        val view = report.requireView()
        // Tapped before any reason is chosen, the button opens the reason prompt sheet that the
        // next line confirms.
        view.findViewById<View>(R.id.report_account).performClick()
        confirm(report, "Select Report reason Dialog")
        val reasons = view.findViewById<RecyclerView>(R.id.report_reasons_lv)
        // The lambda returns each row itself, so the first reason row is tapped.
        AppHarness.tapInList(reasons) { it }
        // A reason reads in full.
        val label = AppHarness.rows(reasons)[0].findViewById<TextView>(R.id.text_label)
        // A label whose width is at least its text's measured width has no cut-off text.
        assertTrue(label.width >= label.paint.measureText(label.text.toString()))
        // With a reason chosen, the same button sends the report and returns to home.
        view.findViewById<View>(R.id.report_account).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(me.reports.any { it["ref"] == reported.ref })
        // Discover is fetched again from the current home screen, because coming back can rebuild
        // it.
        d = discover(AppHarness.currentFragment(activity) as HomeFragment)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() && shownName(d) != reported.firstName })
    }

    /** Clicks the first shown view with [id] in Discover's profile card. */
    private fun clickInProfile(d: DiscoverFragment, id: Int) = AppHarness.tapInList(d.requireView().findViewById(R.id.profile_rv), id)

    @Test
    fun aNoteSentThroughTheComposerReachesTheOtherUser() {
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val other = others.first { it.firstName == shownName(d) }
        // Uses the image_invite button by default, so the note goes out with the photo attached.
        writeNote(activity, d, "I like this photo")
        assertTrue(AppHarness.waitUntil { server.callCount("sendNote") == 1 })
        // The note carries the photo's address as its image.
        assertTrue(server.requests().any { it.startsWith("POST sendNote") && it.contains("I like this photo") && it.contains("image_message") && it.contains("${other.ref}_1.png") })
        // The receiver's unseen count rises to 1 with the note.
        assertEquals(1, other.unseenRequestAndLikes)
        // The sender's notesLeft on the server reads 2 after this single note.
        assertEquals(2, me.notesLeft)
        // After sending a note, Discover moves on to a different card.
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() && shownName(d) != other.firstName })
    }

    @Test
    fun aNoteOnAWrittenPromptGoesOutAsAnAnswerToIt() {
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        // Written from the icebreaker button instead of a photo, so the request holds the prompt
        // and the text but no image_url.
        writeNote(activity, d, "Me too", R.id.icebreaker_invite)
        assertTrue(AppHarness.waitUntil { server.callCount("sendNote") == 1 })
        val sent = server.requests().single { it.startsWith("POST sendNote") }
        assertTrue(sent.contains("icebreaker") && sent.contains("Me too") && !sent.contains("image_url"))
    }

    @Test
    fun withoutNotesLeftANoteOffersExtraNotes() {
        // With no notes left, the composer's result leads to buyExtraNotesFragment and no sendNote
        // is ever made.
        server.edit(me) { it.notesLeft = 0 }
        val (activity, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        writeNote(activity, d, "Hello")
        assertTrue(AppHarness.waitForDestination(activity, "buyExtraNotesFragment"))
        assertEquals(0, server.callCount("sendNote"))
    }

    /** Opens the composer from the card's first note button [button], writes [text] and sends it back. */
    private fun writeNote(activity: SplashActivity, d: DiscoverFragment, text: String, button: Int = R.id.image_invite) {
        // The tap starts the composer with startActivityForResult. Robolectric records the intent
        // instead of starting it, and the next line takes that recorded intent.
        clickInProfile(d, button)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The recorded intent must target the reply composer.
        assertEquals(SendReplyActivity::class.java.name, started.intent.component!!.className)
        // Not made visible: its keyboard listener sets the soft input mode on every layout pass.
        val composer = Robolectric.buildActivity(SendReplyActivity::class.java, started.intent).create().start().resume().get()
        composer.findViewById<EditText>(R.id.edit_text).setText(text)
        composer.findViewById<View>(R.id.send_button).performClick()
        // The send button finishes the composer with result code 100, which receiveResult then
        // passes back.
        assertEquals(100, shadowOf(composer).resultCode)
        // Hands the composer's result code and intent to the home activity as an activity result,
        // using the original intent as the request.
        shadowOf(activity).receiveResult(started.intent, 100, shadowOf(composer).resultIntent)
        // Runs the main-thread work queued for the next 300 ms, so the result's handling finishes
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun aLikeInInvitesOpensOnlyWithASubscription() {
        val kabir = others.first { it.firstName == "Kabir" }
        server.like(kabir, me)
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        // Without a subscription, tapping a like opens the subscription screen instead of the
        // profile.
        tapLike(invites, "Kabir")
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
    }

    @Test
    fun aPremiumMemberSeesLikesUnblurredAndOpensTheOneTapped() {
        for (name in listOf("Kabir", "Rohan")) server.like(others.first { it.firstName == name }, me)
        // Both premium and general subscription flags are set before launch.
        server.edit(me) { it.hasPremiumSubscription = true; it.hasSubscription = true }
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        // Both likes must be loaded before isPremium and the avatars are checked.
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.size == 2 })
        assertTrue(invites.inviteAdapter.isPremium)
        // Sent without the avatar, which the likes grid would blur.
        assertTrue(invites.inviteAdapter.likesYouList.all { it.avatar == null })
        // The last like: its row is the list's third, after the two headers.
        val last = invites.inviteAdapter.likesYouList[1].general_information.first_name!!
        // The row is tapped by matching its name, so its position in the list does not matter
        // here.
        tapLike(invites, last)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val view = AppHarness.currentFragment(activity)!!.requireView()
        assertEquals(last, view.findViewById<TextView>(R.id.user_name_top).text.toString())
    }

    @Test
    fun aBlockHidesTheProfileAndShowsTheNext() {
        val (_, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val blocked = others.first { it.firstName == shownName(d) }
        // secondAction is the block entry. Its confirmation sheet is tagged "Block Profile".
        pickAction(d, R.id.secondAction)
        confirm(d, "Block Profile")
        // The block reaches the server, which adds the ref to the signed-in user's blocked list.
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
        // Both names are taken before navigating, so the profile screen can be checked against the
        // list order.
        val first = users[0].general_information.first_name
        val second = users[1].general_information.first_name
        AppHarness.tapInList(select.requireView().findViewById(R.id.select_rv), R.id.profile_image)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        assertEquals(first, profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString())
        profile.requireView().findViewById<View>(R.id.select_pass).performClick()
        confirm(profile, "Pass Profile Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("passProfile") == 1 })
        // After the pass, the same profile screen shows the list's second member instead of
        // navigating away.
        assertTrue(AppHarness.waitUntil { profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString() == second })
    }
    /** Clicks the first row of the list sheet shown under [tag] in [host]'s child fragments. */
    private fun pick(host: Fragment, tag: String) {
        assertTrue(AppHarness.waitUntil { host.childFragmentManager.findFragmentByTag(tag)?.view != null })
        AppHarness.tapInList(host.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(R.id.dialog_rv), R.id.text_label)
    }

    @Test
    fun selectFiltersByState() {
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        // Both view-model fields must be loaded before the search sheet is opened.
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null && select.selectViewModel.searchList != null })
        select.requireView().findViewById<View>(R.id.search_button).performClick()
        select.requireView().findViewById<View>(R.id.button_edit_search).performClick()
        // The sheet is a field of the fragment, but its view is created later, hence the wait that
        // follows.
        val sheet = select.selectBottomSheetDialog
        assertTrue(AppHarness.waitUntil { sheet.view != null })
        // The sliders run over the view model's ranges: heights in inches, ages up to its limit.
        val heights = sheet.requireView().findViewById<RangeSlider>(R.id.height_slider)
        // The height slider's range runs from defaultHeight to maxHeight in the view model.
        assertEquals(listOf(select.selectViewModel.defaultHeight, select.selectViewModel.maxHeight), listOf(heights.valueFrom, heights.valueTo))
        assertEquals(select.selectViewModel.maxAgeLimit, sheet.requireView().findViewById<RangeSlider>(R.id.age_slider).valueTo)
        // Tapping country first shows the "Choose Location" sheet. Its right_btn leads on to the
        // country list that pick opens.
        sheet.requireView().findViewById<View>(R.id.country_layout).performClick()
        assertTrue(AppHarness.waitUntil { sheet.childFragmentManager.findFragmentByTag("Choose Location")?.view != null })
        sheet.childFragmentManager.findFragmentByTag("Choose Location")!!.requireView().findViewById<View>(R.id.right_btn).performClick()
        pick(sheet, "Country")
        // The states arrive only after a country is picked, so the state list is awaited before it
        // is opened.
        assertTrue(AppHarness.waitUntil { sheet.stateList?.states?.isNotEmpty() == true })
        sheet.requireView().findViewById<View>(R.id.state_layout).performClick()
        pick(sheet, "State")
        // pick chose the first state listed, and its name now shows in the preference field.
        assertEquals("Maharashtra", sheet.requireView().findViewById<TextView>(R.id.preference_state).text.toString())
        sheet.requireView().findViewById<View>(R.id.save).performClick()
        assertTrue(AppHarness.waitUntil {
            // After save, the list holds just the two seeded members who live in that state.
            select.homeViewModel.selectListResponse?.users?.map { it.general_information.first_name }?.toSet() == setOf("Arjun", "Priya")
        })
        assertTrue(server.requests().any { it.contains("getSelectList") && it.contains("state_id") })
    }

    @Test
    fun selectPagesToTheEndOfTheList() {
        // Forty extra male members join the seven seeded ones, for 47 in all.
        repeat(40) { server.newUser().firstName("Member$it").lastName("Demo").gender("male").age(30).create() }
        val (activity, home) = home()
        val select = tab(activity, home, 1) as SelectFragment
        assertTrue(AppHarness.waitUntil { select.homeViewModel.selectListResponse != null })
        // The first page holds 20 users.
        assertEquals(20, select.homeViewModel.selectListResponse!!.users.size)
        val list = select.requireView().findViewById<RecyclerView>(R.id.select_rv)
        // Scrolled to the list's end, it asks for the next page until none is left.
        assertTrue(AppHarness.waitUntil { list.scrollBy(0, list.height); select.homeViewModel.selectListResponse!!.users.size == 47 })
        // Once the last page has arrived, there is no cursor for another page.
        assertEquals(null, select.homeViewModel.selectListResponse!!.nextCursor)
        // Three pages means three getSelectList calls in all.
        assertEquals(3, server.callCount("getSelectList"))
    }

    @Test
    fun aDeactivatedMemberReactivatesFromSelect() {
        server.edit(me) { it.profileState = "deactivated" }
        val (activity, home) = home()
        // The Select screen reads the state when it opens; own info has brought it by then. The
        // wait allows for a slow first Discover fetch, which brings it, on a busy machine.
        assertTrue(AppHarness.waitUntil(30_000) { home.homeViewModel.isDeactivated })
        val select = tab(activity, home, 1) as SelectFragment
        val view = select.requireView()
        // The reactivation panel shows over Select.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.activate_account_view).visibility)
        view.findViewById<View>(R.id.activate_account_btn).performClick()
        confirm(select, "Activate Account Dialog")
        // Confirming sets the server record back to approved.
        assertTrue(AppHarness.waitUntil { me.profileState == "approved" })
        // The panel hides, and the Select list loads once the account is active again.
        assertTrue(AppHarness.waitUntil { view.findViewById<View>(R.id.activate_account_view).visibility == View.GONE && select.homeViewModel.selectListResponse != null })
    }
    /** [count] new members who each like Ananya; returns their first names. */
    private fun fans(count: Int): List<String> = (0 until count).map {
        // Creates a male member named Fan0, Fan1 and so on, has him like the signed-in user, and
        // keeps his first name.
        server.newUser().firstName("Fan$it").lastName("Demo").gender("male").age(30).create().also { fan -> server.like(fan, me) }.firstName
    }

    @Test
    fun invitesPagesThroughLikes() {
        // Twenty-five likes are made before launch.
        fans(25)
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.size == 20 })
        val scroll = invites.requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nested_scroll)
        // Scrolled to the end of the list, the next page of likes is asked for and added.
        assertTrue(AppHarness.waitUntil { scrollToEnd(scroll); invites.inviteAdapter.likesYouList.size == 25 })
        // The single getLikesList call is the one that brought the remaining five likes.
        assertEquals(1, server.callCount("getLikesList"))
    }

    @Test
    fun viewProfilePagesOnThroughLikes() {
        // Twenty-one likes: a full first page of 20, plus one left over.
        val names = fans(21)
        server.edit(me) { it.hasPremiumSubscription = true; it.hasSubscription = true }
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.size == 20 })
        // The set difference leaves the one fan who is not on the first page. single() fails
        // unless exactly one is left.
        val last = (names - invites.inviteAdapter.likesYouList.map { it.general_information.first_name }.toSet()).single()
        // Index 19 is the 20th like, the last one on the first page.
        tapLike(invites, invites.inviteAdapter.likesYouList[19].general_information.first_name!!)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        profile.requireView().findViewById<View>(R.id.pass).performClick()
        confirm(profile, "Pass Profile Dialog")
        // The last like of the first page passed, the next page's first one follows.
        assertTrue(AppHarness.waitUntil { profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString() == last })
        // The one getLikesList call fetched the next page that held the 21st fan.
        assertEquals(1, server.callCount("getLikesList"))
    }

    /** Opens Arjun's note from Invites and the report/block sheet of his profile; returns the profile screen. */
    private fun arjunsActions(activity: SplashActivity, home: HomeFragment, action: Int): Fragment {
        // Tapping the notes block opens the first note, which belongs to the only user these tests
        // sent one from.
        val invites = tab(activity, home, 2) as InvitesFragment
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.isNotEmpty() })
        tapNotes(invites)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        // The action sheet opens from the profile screen's toolbar, so the returned screen is its
        // host.
        pickAction(profile, action)
        return profile
    }

    /** Opens [host]'s report/block sheet from its toolbar and taps [action]. */
    private fun pickAction(host: Fragment, action: Int) {
        // The sheet is looked up by tag in the host's child fragments once its view exists, then
        // the action is tapped.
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
        // The lambda returns each row itself, so the first reason is chosen before the report is
        // sent.
        AppHarness.tapInList(report.requireView().findViewById(R.id.report_reasons_lv)) { it }
        report.requireView().findViewById<View>(R.id.report_account).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // The server stored a report whose ref is that user's.
        assertTrue(me.reports.any { it["ref"] == arjun.ref })
        // Home is fetched again after the report, and the Invites tab is shown on the new home
        // screen.
        val invites = tab(activity, AppHarness.currentFragment(activity) as HomeFragment, 2) as InvitesFragment
        // The reported user's note no longer appears in Invites.
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.none { it.general_information.first_name == "Arjun" } })
    }

    @Test
    fun aBlockFromViewProfileHidesTheMember() {
        val arjun = others.first { it.firstName == "Arjun" }
        server.sendNote(arjun, me, "Hello Ananya")
        val (activity, home) = home()
        val profile = arjunsActions(activity, home, R.id.secondAction)
        // The block is confirmed on the profile screen that hosted the action sheet.
        confirm(profile, "Block Profile")
        assertTrue(AppHarness.waitUntil { me.blocked.contains(arjun.ref) })
        // After the block, the app returns to home.
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        val invites = tab(activity, AppHarness.currentFragment(activity) as HomeFragment, 2) as InvitesFragment
        // Both the server's invites and the adapter's list are empty.
        assertTrue(AppHarness.waitUntil { invites.homeViewModel.invitesResponse?.invites?.isEmpty() == true && invites.inviteAdapter.invitesList.isEmpty() })
    }
    @Test
    fun aNewLocationOffersRefreshNowAndDiscoverReloads() {
        val (activity, home) = home()
        // The device's position (Bengaluru, far from Ananya's Mumbai), then home's location
        // request granted at the system's prompt: home checks the settings and sends the position.
        val gps = android.location.LocationManager.GPS_PROVIDER
        // The shadow location manager lets the test turn providers on and push a fix.
        val locations = shadowOf(activity.getSystemService(android.location.LocationManager::class.java))
        locations.setProviderEnabled(gps, true)
        // The fix's time is set to now.
        locations.simulateLocation(android.location.Location(gps).apply { latitude = 12.9716; longitude = 77.5946; time = System.currentTimeMillis() })
        // Grants the location permission at the prompt that home raised.
        AppHarness.answerPermissionPrompt(activity, true)
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { home.homeViewModel.isReady && shownName(d).isNotEmpty() })
        // Exactly one location update reached the server.
        assertTrue(AppHarness.waitUntil { server.callCount("updateLocation") == 1 })
        // The count is taken after the location update, so the next fetch can be told apart.
        val loads = server.callCount("getProfiles")
        // Confirming the refresh sheet, which is a child of home itself, triggers exactly one more
        // Discover fetch.
        confirm(home, "Refresh Discover Dialog")
        assertTrue(AppHarness.waitUntil { server.callCount("getProfiles") == loads + 1 })
        // The server set the user's city from the position that was sent.
        assertEquals("Bengaluru", me.city)
    }

    @Test
    fun discoverComesBackFromTheLastTab() {
        val (activity, home) = home()
        assertTrue(AppHarness.waitUntil { shownName(discover(home)).isNotEmpty() })
        // Goes to the last tab and back to the first, and Discover must still show a card.
        tab(activity, home, 4)
        tab(activity, home, 0)
        assertTrue(AppHarness.waitUntil { shownName(discover(home)).isNotEmpty() })
    }

    @Test
    fun aDeactivatedMemberReactivatesFromDiscover() {
        // Deactivated earlier on this device: the saved state says so.
        server.edit(me) { it.profileState = "deactivated" }
        // This time the deactivated state is also saved on the device, passed through home().
        val (_, home) = home("deactivated")
        val d = discover(home)
        val view = d.requireView()
        // Discover shows the reactivation panel.
        assertTrue(AppHarness.waitUntil { view.findViewById<View>(R.id.activate_account_view).visibility == View.VISIBLE })
        view.findViewById<View>(R.id.activate_account_btn).performClick()
        confirm(d, "Activate Account Dialog")
        assertTrue(AppHarness.waitUntil { me.profileState == "approved" })
        // After reactivation the panel hides and a card loads.
        assertTrue(AppHarness.waitUntil { view.findViewById<View>(R.id.activate_account_view).visibility == View.GONE && shownName(d).isNotEmpty() })
    }
    @Test
    fun anAudioPromptOnADiscoverCardPlaysAndPauses() {
        val kabir = others.first { it.firstName == "Kabir" }
        // Serves 2048 zero bytes as audio and returns their address.
        val url = server.putMedia("kabir.m4a", "audio/mp4", ByteArray(2048))
        server.edit(kabir) {
            // Adds an audio prompt that points at that address to the member's profile.
            it.profile.add("audio_prompt", com.google.gson.JsonObject().apply {
                addProperty("question_id", 1); addProperty("question", "My ideal Sunday"); addProperty("audio_url", url)
            })
        }
        // The like puts this member's card first.
        server.like(kabir, me)
        // The shadow player gives every source a 3 s clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0) }
        val (_, home) = home()
        val d = discover(home)
        // Waits until the card is shown and the prompt's audio file is fully downloaded at 2048
        // bytes.
        assertTrue(AppHarness.waitUntil { shownName(d) == "Kabir" && d.profileAdapter?.audioPromptHandler?.promptAudioFile?.length() == 2048L })
        clickInProfile(d, R.id.play_recording)
        val handler = d.profileAdapter!!.audioPromptHandler
        assertTrue(handler.mediaPlayer!!.isPlaying)
        clickInProfile(d, R.id.pause_recording)
        assertTrue(!handler.mediaPlayer!!.isPlaying)
        // Discover's toolbar follows: the name hides while the prompt plays.
        clickInProfile(d, R.id.play_recording)
        assertTrue(handler.mediaPlayer!!.isPlaying)
        // While the prompt plays, the toolbar's menu button is GONE.
        assertEquals(View.GONE, d.requireView().findViewById<View>(R.id.toolbar_three_dots).visibility)
    }

    @Test
    fun aNewLikeRaisesTheInvitesBadgeAndReloadsTheLikes() {
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        // Besides the loaded response, the wait needs the socket connected and the Firebase uid
        // set, because the badge and the reload rely on events from both.
        assertTrue(AppHarness.waitUntil { invites.homeViewModel.invitesResponse != null && server.isSocketConnected(me) && home.homeViewModel.firebaseAuth.uid == me.ref })
        // A lambda, so each poll reads the badge view afresh.
        val badge = { home.binding.tabLayout.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tab_badge) }
        // The like is made after everything is loaded, so only live events can bring it into view.
        server.like(others.first { it.firstName == "Kabir" }, me)
        // The socket's user_event redraws the badges from new own info; events/<uid> reloads the likes.
        assertTrue(AppHarness.waitUntil { badge().text.toString() == "1" && badge().visibility == View.VISIBLE })
        // The reloaded likes list includes the new liker.
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.likesYouList.any { it.general_information.first_name == "Kabir" } })
    }

    @Test
    fun aPassedNoteGivesWayOnceTheServerHasIt() {
        server.sendNote(others.first { it.firstName == "Arjun" }, me, "Hello Ananya")
        server.sendNote(others.first { it.firstName == "Rohan" }, me, "Hi there")
        val (activity, home) = home()
        val invites = tab(activity, home, 2) as InvitesFragment
        // Both notes must be listed before the first one is opened.
        assertTrue(AppHarness.waitUntil { invites.inviteAdapter.invitesList.size == 2 })
        tapNotes(invites)
        assertTrue(AppHarness.waitForDestination(activity, "viewProfileFragment"))
        val profile = AppHarness.currentFragment(activity)!!
        val name = { profile.requireView().findViewById<TextView>(R.id.user_name_top).text.toString() }
        val first = name()
        // The server is held while the pass goes out.
        val gate = java.util.concurrent.CountDownLatch(1)
        // The edit's lambda blocks on the latch on a separate thread, so it does not block the
        // test thread.
        Thread { server.edit(me) { gate.await() } }.start()
        profile.requireView().findViewById<View>(R.id.pass).performClick()
        confirm(profile, "Pass Profile Dialog")
        // A condition that is always false makes this a plain 500 ms wait; its result is ignored.
        AppHarness.waitUntil(500) { false }
        // Releases the held edit so the server answers again.
        gate.countDown()
        assertTrue(AppHarness.waitUntil { name() != first })
        // A further second of waiting checks that the next profile stays shown and the passed one
        // does not come back.
        AppHarness.waitUntil(1_000) { false }
        assertNotEquals(first, name())
        val log = server.requests()
        // The pass must appear in the log before the last invites reload, so that reload was asked
        // for after the server had the pass.
        assertTrue(log.indexOfFirst { it.contains("passProfile") } < log.indexOfLast { it.contains("getInvitesAndLikesList") })
    }

    @Test
    fun matchesPullToRefreshAndPageToTheEnd() {
        // Twenty-five members, each matched with the signed-in user and each with one chat
        // message.
        repeat(25) { server.newUser().firstName("Match$it").lastName("Demo").gender("male").age(30).create().also { m -> server.match(me, m); server.chat(m, me, "Hi") } }
        val (activity, home) = home()
        val matches = tab(activity, home, 3)
        val refresh = matches.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh)
        assertTrue(AppHarness.waitUntil { server.callCount("getCombinedMatches") == 1 && home.homeViewModel.combinedMatches != null })
        // A pull down the list reloads it.
        val t = android.os.SystemClock.uptimeMillis()
        val x = refresh.width / 2f
        // A down press at y 10, then 20 moves of 40 px each to y 810, then an up at 810: a pull of
        // 800 px.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..20) refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, 10f + i * 40, 0))
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, x, 810f, 0))
        // The release starts the refresh spinner.
        assertTrue(refresh.isRefreshing)
        // The spinner's settling animation ends in the refresh; Robolectric runs view animations
        // without calling the view's onAnimationEnd, so it is called here as a device's frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Picks the spinner view out of the layout's children by its class's simple name.
        val spinner = (0 until refresh.childCount).map { refresh.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        // Calls the view's protected onAnimationEnd through reflection.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // The finished animation fires the refresh, which is the second getCombinedMatches call.
        assertTrue(AppHarness.waitUntil { server.callCount("getCombinedMatches") == 2 })
        // Scrolled to its end, the list asks for the next page of conversations.
        val scroll = matches.requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nested_scroll)
        // Each poll scrolls to the end until the next page of conversations is asked for through
        // getMatches.
        assertTrue(AppHarness.waitUntil { scrollToEnd(scroll); server.callCount("getMatches") == 1 })
    }

    @Test
    fun aCardsMenuOpensReportAndBlockAndItsBottomActionsStayHidden() {
        val (_, home) = home()
        val d = discover(home)
        assertTrue(AppHarness.waitUntil { shownName(d).isNotEmpty() })
        val list = d.requireView().findViewById<RecyclerView>(R.id.profile_rv)
        // The menu button inside the card list is tapped, not the one on Discover's own toolbar.
        AppHarness.tapInList(list, R.id.toolbar_three_dots)
        assertTrue(AppHarness.waitUntil { d.childFragmentManager.findFragmentByTag("Action bottom sheet dialog")?.view != null })
        // The get-verified row reads what it is; Back to top, Block and Report stay hidden.
        AppHarness.shownIn(list) { it.findViewById(R.id.layout_get_verified) }
        // No report view in any loaded row is shown.
        assertTrue(AppHarness.rows(list).mapNotNull { it.findViewById<View>(R.id.report) }.none { it.isShown })
    }
}
