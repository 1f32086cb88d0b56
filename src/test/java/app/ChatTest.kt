/*
 * Robolectric UI tests that drive the whole app against the BackendServer from stubs.backend and
 * the in-memory Firebase database, covering matches, chat, audio, video and trivia calls, and
 * incoming calls. Each test seeds users, matches and messages on the server, saves a session,
 * launches SplashActivity and moves through screens with the private helpers, which must run in
 * order: matchesTab first, then openFirstChat, then the chat actions such as inviteToTrivia.
 * Assertions check what the views show, the calls and pushes the server recorded, and the values
 * written under conversations/ and trivia/ paths. Before each test the server is started and the
 * database cleared; after it, both are cleaned up again, so no data crosses tests.
 */
package app

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import io.agora.rtc.RtcEngine
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.MessageAdapter
import app.ui.home.MatchesFragment
import app.ui.home.callbacks.MatchesScrollListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.ChatFragment
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.google.firebase.database.InMemoryDatabase
import com.neetho.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs H5, C1 to C5 and S5: matches, chat, calls and incoming calls. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Set anew for every test in startServer; reading it before that throws, since it is lateinit.
     */
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        // A fresh server per test, so call counts, calls and pushes start at zero and tests can
        // assert exact counts such as one markChatRead.
        server = AppHarness.startBackend()
        // Clears messages and trivia nodes left by an earlier test, so assertions on a whole node,
        // such as a single message, see only this test's writes.
        InMemoryDatabase.reset()
        // Robolectric's media player plays any source, for the ringtone of the call screens.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun stopServer() {
        // Cleared again after the test, so later test classes sharing the database start empty
        // too.
        InMemoryDatabase.reset()
        server.stop()
    }

    /** Starts the app as [me] and opens the Matches tab. */
    private fun matchesTab(me: User): SplashActivity {
        // The saved token lets the app start already signed in as the user, so it goes straight to
        // the home screen.
        AppHarness.saveSession(me.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // Waits on two things: the server must have answered getCombinedMatches at least once, and
        // the list must have its MessageAdapter. Callers can then use adapter(activity)!! without
        // it throwing.
        assertTrue(AppHarness.selectTabUntil(activity, 3) {
            server.callCount("getCombinedMatches") > 0 && adapter(activity) != null
        })
        return activity
    }

    /**
     * Null when the matches list is not in the layout or its adapter is not a MessageAdapter.
     */
    private fun adapter(activity: SplashActivity): MessageAdapter? =
        activity.findViewById<RecyclerView>(R.id.matches_rv)?.adapter as? MessageAdapter

    /** Taps [name] in the row of new connections in the Matches tab. */
    private fun tapNewConnection(activity: SplashActivity, name: String) {
        // The row of new connections is a nested RecyclerView shown inside the matches list, so it
        // is looked up within that list's items.
        val row = AppHarness.shownIn(activity.findViewById(R.id.matches_rv)) { it.findViewById<RecyclerView>(R.id.recycler_view) } as RecyclerView
        // The lambda returns the item only when its user_name text equals the name and null
        // otherwise, which tells tapInList which item to tap.
        AppHarness.tapInList(row) { it.takeIf { it.findViewById<TextView>(R.id.user_name)?.text?.toString() == name } }
    }

    /** Opens the conversation shown first in the Matches tab by a tap on its row. */
    private fun openFirstChat(activity: SplashActivity): ChatFragment {
        // Only conversation rows have a profile_message view, so this skips the new-connection row
        // and taps the first conversation.
        AppHarness.tapInList(activity.findViewById(R.id.matches_rv)) { it.takeIf { it.findViewById<View>(R.id.profile_message) != null } }
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
        return AppHarness.currentFragment(activity) as ChatFragment
    }

    /** From the open chat, taps Play trivia, then the invite, and waits for the trivia call screen. */
    private fun inviteToTrivia(activity: SplashActivity) {
        // Needs an open chat, since play_trivia is a view of the chat screen.
        activity.findViewById<View>(R.id.play_trivia).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "triviaInviteFragment"))
        activity.findViewById<View>(R.id.button_invite).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "triviaAudioCallFragment"))
    }

    /** [view] is drawn whole inside the window, where the user sees and taps it. */
    private fun onScreen(view: View): Boolean {
        // getGlobalVisibleRect returns false when nothing of the view is visible, and otherwise
        // fills shown with the visible part.
        val shown = Rect()
        // Matching the visible size to the full size rejects a partly clipped view: a view 100
        // high with only 60 visible fails, as does one with zero height.
        return view.isShown && view.height > 0 && view.getGlobalVisibleRect(shown) &&
            shown.height() == view.height && shown.width() == view.width
    }

    /** Taps the view [id] of the dialog that [dialog] shows. */
    private fun tapIn(dialog: DialogFragment, id: Int) {
        // Idling first lets the dialog finish showing, so requireDialog and findViewById find the
        // view.
        AppHarness.idle()
        dialog.requireDialog().findViewById<View>(id).performClick()
        // Idling after the click runs the work it posted, such as a network call or a new dialog.
        AppHarness.idle()
    }

    /** Drags [row] of [list] to the right as a finger does. */
    private fun swipeRight(list: RecyclerView, row: View) {
        // Advances the main looper a second so pending layout and animation work finishes before
        // the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // All event times count from this moment, so the events form one gesture in time order.
        val start = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        // Step n is sent at start + 16n ms at x = 10 + n·width/12, at the row's vertical centre.
        // With a width of 1200 the finger moves from x 10 to 1010 over 160 ms, most of the list's
        // width.
        fun touch(action: Int, step: Int) = list.dispatchTouchEvent(MotionEvent.obtain(
            start, start + step * 16L, action, 10f + step * list.width / 12f, y, 0))
        // One down event, ten moves and an up event at the last position make a full drag the
        // list's touch handling can see as a swipe.
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        // Two more seconds let the swipe's settle animation and its callbacks run before the test
        // reads the reply bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun theMatchShowsAndAChatOpensSendsAndReceivesLive() {
        // Two active users matched with one message from the other user, so the conversation list
        // has exactly one row.
        val me = server.addActiveUser("Asha", "female", 27)
        val other = server.addActiveUser("Ravi", "male", 29)
        val conversation = server.match(me, other)
        server.chat(other, me, "Hello there")
        val activity = matchesTab(me)
        // single() fails if the list holds no conversation or more than one.
        val row = adapter(activity)!!.combinedMatchesResponse.conversations.messages.single()
        assertEquals("Ravi", row.first_name)
        openFirstChat(activity)
        // Opening the chat must tell the server once that it was read.
        assertTrue(AppHarness.waitUntil { server.callCount("markChatRead") == 1 })

        activity.findViewById<EditText>(R.id.send_message_et).setText("Hi Ravi")
        activity.findViewById<View>(R.id.send_button).performClick()
        assertTrue(AppHarness.waitUntil { server.chatMessages(me, other).contains("Hi Ravi") })
        // The node maps each message key to its fields, so the cast gives one map per message.
        @Suppress("UNCHECKED_CAST")
        val node = InMemoryDatabase.getValue("conversations/$conversation") as Map<String, Map<String, Any?>>
        // Only the message just sent is in the node, so the send wrote one entry and no more.
        assertEquals(listOf("Hi Ravi"), node.values.map { it["content"] })

        // A write made as the other user straight into the database, with no server call, so the
        // chat can only show it by listening to the node live.
        InMemoryDatabase.setValue("conversations/$conversation/zzz-from-ravi", mapOf(
            "type" to "message", "content" to "Coffee?", "sender_ref_id" to other.ref,
            "created_at" to "2026-12-15T10:00:00Z", "timestampCreated" to System.currentTimeMillis()))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The fragment is fetched again in each check, and its message list must gain the new
        // text.
        assertTrue(AppHarness.waitUntil { (AppHarness.currentFragment(activity) as ChatFragment).messages.any { it.content == "Coffee?" } })
        // The message sent earlier and the new one are both rows.
        assertTrue(list.adapter!!.itemCount >= 2)
        // The messages take the room between the header and the send box, which stays on screen.
        assertTrue(AppHarness.waitUntil { (0 until list.childCount).any {
            list.getChildAt(it).findViewById<TextView>(R.id.message_content)?.let { text -> text.text == "Coffee?" && onScreen(text) } == true } })
        assertTrue(onScreen(activity.findViewById(R.id.send_message_et)))
        assertTrue(onScreen(activity.findViewById(R.id.send_button)))
    }

    @Test
    fun unmatchRemovesTheMatch() {
        val me = server.addActiveUser("Nila", "female", 25)
        val other = server.addActiveUser("Arun", "male", 28)
        server.match(me, other)
        server.chat(other, me, "Hey")
        val activity = matchesTab(me)
        val chat = openFirstChat(activity)
        activity.findViewById<View>(R.id.three_dots).performClick()
        // firstAction of the chat's bottom sheet, then action_btn of the confirming dialog,
        // unmatch the user.
        tapIn(chat.chatBottomSheetDialog, R.id.firstAction)
        tapIn(chat.genericBottomDialog, R.id.action_btn)
        // A null conversation id means the server has removed the match.
        assertTrue(AppHarness.waitUntil { server.conversationId(me, other) == null })
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // The home screen's cached matches must be empty as well, not only the server's.
        assertTrue(activity.appViewModel.combinedMatches!!.conversations.messages.isEmpty())
    }

    /** Audio calls only: the app offers no video calls or trivia to [me]. */
    private fun audioOnly(me: User) = server.edit(me) {
        // With video calls and trivia turned off, the call icon in the chat starts an audio call,
        // as the tests that use this expect.
        it.extra["can_make_video_call"] = false
        it.extra["can_play_trivia"] = false
    }

    /**
     * Granted on the application shadow before launch, so the call screens get both permissions
     * without any prompt.
     */
    private fun grantCallPermissions() = shadowOf(AppHarness.app())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @Test
    fun anOutgoingAudioCallStartsAndEnds() {
        val me = server.addActiveUser("Devi", "female", 26)
        val other = server.addActiveUser("Karan", "male", 30)
        server.match(me, other)
        server.chat(other, me, "Call me?")
        audioOnly(me)
        grantCallPermissions()
        val activity = matchesTab(me)
        openFirstChat(activity)
        activity.findViewById<View>(R.id.video_chat_icon).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "audioCallFragment"))
        // singleOrNull lets the wait go on while no call exists yet, and fails if there is more
        // than one.
        assertTrue(AppHarness.waitUntil { server.calls(me).singleOrNull()?.get("state") == "ringing" })
        val call = server.calls(me).single()
        assertEquals("audio", call["kind"])
        // The engine must join the exact channel the server named for this call.
        assertTrue(AppHarness.waitUntil { RtcEngine.testJoinedChannel() == call["channel_name"] })
        // Exactly one push goes to the other user, with type audio_call_new.
        assertEquals(listOf("audio_call_new"), server.pushes(other).map { it["type"] })
        // Cancelling the outgoing call must end it on the server and return to the chat.
        activity.findViewById<View>(R.id.cancel_call_outgoing).performClick()
        assertTrue(AppHarness.waitUntil { server.calls(me).single()["state"] == "ended" })
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoded pictures with real pixels
    fun aCallPushedByTheOtherUserOpensTheIncomingCallScreen() {
        val me = server.addActiveUser("Lata", "female", 24)
        val other = server.addActiveUser("Vikram", "male", 31)
        server.match(me, other)
        grantCallPermissions()
        AppHarness.saveSession(me.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // The other user starts the call on the server, which queues a push for this user but does
        // not deliver it.
        server.startCall(other, me, "audio")
        // Builds a message whose data is copied key by key from the queued push and hands it to
        // the activity, as an arriving message would arrive.
        FirebaseMessaging.deliver(activity, RemoteMessage.Builder(me.ref).apply {
            server.pushes(me).single().forEach { (k, v) -> addData(k, v) }
        }.build())
        // The audio call push opens the call screen in its incoming state.
        assertTrue(AppHarness.waitForDestination(activity, "audioCallFragment"))
        assertEquals("Vikram", activity.findViewById<TextView>(R.id.partner_name_incoming).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.incoming_call_view).visibility)
        activity.findViewById<View>(R.id.cancel_call_incoming).performClick()
        // Declining marks the call declined on the server, not ended.
        assertTrue(AppHarness.waitUntil { server.calls(me).single()["state"] == "declined" })
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))

        // An accepted call shows the caller's name and picture once the caller is in the channel.
        server.startCall(other, me, "audio")
        FirebaseMessaging.deliver(activity, RemoteMessage.Builder(me.ref).apply {
            // last() because earlier pushes stay in the list; the newest is this call's.
            server.pushes(me).last().forEach { (k, v) -> addData(k, v) }
        }.build())
        assertTrue(AppHarness.waitForDestination(activity, "audioCallFragment"))
        activity.findViewById<View>(R.id.accept_call_incoming).performClick()
        // Accepting joins the channel the server gave the newest call.
        assertTrue(AppHarness.waitUntil { RtcEngine.testJoinedChannel() == server.calls(me).last()["channel_name"] })
        // The other user joining the channel is what switches the screen to the ongoing call.
        RtcEngine.testRemoteUserJoined(other.id)
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.ongoing_audio_call_view).visibility == View.VISIBLE })
        assertEquals("Vikram", activity.findViewById<TextView>(R.id.partner_name_incoming_call).text.toString())
        val photo = activity.findViewById<ImageView>(R.id.partner_avatar_incoming_call)
        // The key names the picture URL in the push data; the image view must show the picture the
        // server serves there.
        assertTrue(AppHarness.waitForServedPicture(photo, server.pushes(me).last()["USER_IMAGE_URL"]!!))
        activity.findViewById<View>(R.id.end_ongoing_call).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))

        // A trivia invite opens the invite screen to accept.
        server.startCall(other, me, "trivia")
        FirebaseMessaging.deliver(activity, RemoteMessage.Builder(me.ref).apply {
            server.pushes(me).last().forEach { (k, v) -> addData(k, v) }
        }.build())
        assertTrue(AppHarness.waitForDestination(activity, "triviaInviteFragment"))
        assertEquals("Vikram invited you to play Trivia", activity.findViewById<TextView>(R.id.text_view_invite_title).text.toString())
        // Close leaves the invite as the back key does.
        activity.findViewById<View>(R.id.close_trivia).performClick()
        // Closing returns to home rather than to a call screen.
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoded pictures with real pixels
    fun aTriviaCallShowsItsQuestions() {
        val me = server.addActiveUser("Gita", "female", 27)
        val other = server.addActiveUser("Sunil", "male", 29)
        val conversation = server.match(me, other)
        server.chat(other, me, "Trivia?")
        grantCallPermissions()
        val activity = matchesTab(me)
        openFirstChat(activity)
        inviteToTrivia(activity)
        // The trivia invite sends a push of type audio_call to the other user.
        assertEquals(listOf("audio_call"), server.pushes(other).map { it["type"] })
        val trivia = AppHarness.currentFragment(activity) as TriviaAudioCallFragment
        // The trivia screen holds seven questions.
        assertEquals(7, trivia.questionList.size)
        // Marks both players as started under the game's node, which the screen reads before
        // showing the first question.
        InMemoryDatabase.updateChildren("trivia/$conversation/1", mapOf(
            "has_initiator_started_call" to true, "has_receiver_started_call" to true))
        AppHarness.idle()
        // Four seconds of looper time let the delayed start run so the first question is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val question = activity.findViewById<TextView>(R.id.text_view_question)
        assertEquals(trivia.questionList[0].question, question.text.toString())
        assertTrue(onScreen(question))
        // The first answer, tapped as shown under the question, is recorded for this player.
        val answers = activity.findViewById<RecyclerView>(R.id.recycler_view_quiz)
        // The first child of the answers list is the first answer shown under the question.
        val first = answers.getChildAt(0).findViewById<View>(R.id.layoutoptions)
        assertTrue(onScreen(first))
        first.performClick()
        // The tap stores the chosen answer id under answers/q1 and this user's ref; both sides
        // become Long because the database returns a Number whose exact type may vary.
        assertEquals(trivia.questionList[0].answers[0].answer_id.toLong(),
            (InMemoryDatabase.getValue("trivia/$conversation/1/answers/q1/${me.ref}") as Number).toLong())
        // Mute starts on the microphone-on picture and shows a picture of its own while muted.
        val mic = activity.findViewById<ImageView>(R.id.toggle_mic)
        // The top-left pixel of the mic picture is read as a fingerprint of which picture is
        // shown, which needs the native graphics mode for real pixels.
        val shown = { (mic.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(0, 0) }
        val on = shown()
        mic.performClick()
        // Muted shows a different picture, and a second click brings back the first one.
        assertNotEquals(on, shown())
        mic.performClick()
        assertEquals(on, shown())
        // Leaving the game goes back to the chat, not to the invite.
        activity.findViewById<View>(R.id.end_ongoing_call).performClick()
        // Ending the game returns to the chat.
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
    }

    @Test
    fun aTriviaCallStartsWithTheMicrophoneAloneAllowed() {
        val me = server.addActiveUser("Gita", "female", 27)
        val other = server.addActiveUser("Sunil", "male", 29)
        server.match(me, other)
        server.chat(other, me, "Trivia?")
        val activity = matchesTab(me)
        // Home's location prompt, answered before the chat is opened.
        AppHarness.answerPermissionPrompt(activity, false)
        openFirstChat(activity)
        inviteToTrivia(activity)
        // The camera refused, the microphone allowed: the audio call joins its channel.
        AppHarness.answerPermissionPrompt(activity) { it == Manifest.permission.RECORD_AUDIO }
        val trivia = AppHarness.currentFragment(activity) as TriviaAudioCallFragment
        // No audio dialog is shown when the microphone alone is granted.
        assertEquals(null, trivia.childFragmentManager.findFragmentByTag("Audio Dialog"))
        // The call still joins the channel the server gave it.
        assertTrue(AppHarness.waitUntil { RtcEngine.testJoinedChannel() == server.calls(me).single()["channel_name"] })
    }

    @Test
    fun theCallConsentBannerTogglesOwnConsent() {
        val me = server.addActiveUser("Rani", "female", 26)
        val other = server.addActiveUser("Manoj", "male", 30)
        val conversation = server.match(me, other)
        server.chat(other, me, "Hi")
        // This user's audio call consent starts off, so the chat shows the consent banner.
        server.setCallEnabled(me, other, "audio", false)
        audioOnly(me)
        val activity = matchesTab(me)
        openFirstChat(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_chat_parent).visibility)
        // The banner opens on its arrow to the question and its answers; the arrow's word stays true.
        val toggle = activity.findViewById<View>(R.id.down_icon)
        // The down arrow opens the banner; idle lets it lay out before the checks.
        toggle.performClick()
        AppHarness.idle()
        assertTrue(onScreen(activity.findViewById(R.id.video_yes)))
        // The label beside the arrow is the second child of the arrow's parent and must still read
        // Info once open.
        assertEquals("Info", ((toggle.parent as android.view.ViewGroup).getChildAt(1) as TextView).text.toString())
        assertEquals("Are you interested in a\naudio call with Manoj?",
            activity.findViewById<TextView>(R.id.video_text_top).text.toString())
        // Without a subscription, yes only records this member's consent.
        activity.findViewById<View>(R.id.video_yes).performClick()
        // Yes sets this user's consent on the server.
        assertTrue(AppHarness.waitUntil { server.isCallEnabled(me, other, "audio") })
        // The home matches cache records the user's own consent on this conversation too.
        assertTrue(activity.appViewModel.combinedMatches!!.conversations.messages
            .single { it.conversation_id == conversation }.own_audio_call_enabled)
    }

    @Test
    fun aCallRequestNeedsCallsLeftAndThePermissions() {
        val me = server.addActiveUser("Sita", "female", 25)
        val other = server.addActiveUser("Hari", "male", 29)
        server.match(me, other)
        server.chat(other, me, "Hello")
        // No audio or video calls left for this user.
        server.edit(me) { it.audioCallsLeft = 0; it.videoCallsLeft = 0 }
        audioOnly(me)
        val activity = matchesTab(me)
        // Home's location prompt, answered before the chat is opened.
        AppHarness.answerPermissionPrompt(activity, false)
        val chat = openFirstChat(activity)
        // Waits for the user's own info to load, which the later steps read and edit.
        AppHarness.waitUntil { activity.appViewModel.ownInfo != null }
        val icon = activity.findViewById<View>(R.id.video_chat_icon)

        // No calls left without a subscription: the upgrade offer, which leads to the plans.
        icon.performClick()
        AppHarness.idle()
        // Without a subscription the chat shows the dialog tagged for the upgrade offer.
        assertTrue(chat.childFragmentManager.findFragmentByTag("Out of Video Calls. Get Premium") != null)
        assertEquals("Upgrade to Premium to send Audio Call Requests.", chat.genericBottomDialog.message)
        chat.genericBottomDialog.dismiss()
        AppHarness.idle()

        // No calls left with a subscription: told to come back later.
        activity.appViewModel.hasPremiumSubscription = true
        icon.performClick()
        AppHarness.idle()
        // With a subscription the other dialog tag is used, saying to come back later.
        assertTrue(chat.childFragmentManager.findFragmentByTag("Out of Video Calls") != null)
        assertEquals("You are out of Audio Call Requests. Come back later.", chat.genericBottomDialog.message)
        chat.genericBottomDialog.dismiss()
        AppHarness.idle()

        // A call left: the chat asks for the camera and the microphone; denied, no call starts.
        server.edit(me) { it.audioCallsLeft = 1 }
        activity.appViewModel.ownInfo!!.audio_calls_left = 1
        icon.performClick()
        AppHarness.idle()
        // The chat asks for the camera and then the microphone, in that order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        AppHarness.answerPermissionPrompt(activity, false)
        assertEquals("chatFragment", AppHarness.destination(activity))
        // Denied, the app stays on the chat and keeps its one call.
        assertEquals(1, activity.appViewModel.ownInfo!!.audio_calls_left)

        // Asked again and granted: the call starts.
        icon.performClick()
        AppHarness.idle()
        AppHarness.answerPermissionPrompt(activity, true)
        assertTrue(AppHarness.waitForDestination(activity, "audioCallFragment"))
        // Granted, the call starts and the count drops from 1 to 0.
        assertEquals(0, activity.appViewModel.ownInfo!!.audio_calls_left)
        // The server records the new call as ringing.
        assertTrue(AppHarness.waitUntil { server.calls(me).singleOrNull()?.get("state") == "ringing" })
    }

    @Test
    fun aVideoCallShowsThePartnerWhoJoinsAndEnds() {
        val me = server.addActiveUser("Priya", "female", 28)
        val other = server.addActiveUser("Anil", "male", 31)
        server.match(me, other)
        server.chat(other, me, "Video?")
        // With audio calls and trivia turned off, the call icon starts a video call.
        server.edit(me) {
            it.extra["can_make_audio_call"] = false
            it.extra["can_play_trivia"] = false
        }
        grantCallPermissions()
        val activity = matchesTab(me)
        openFirstChat(activity)
        activity.findViewById<View>(R.id.video_chat_icon).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "videoCallFragment"))
        // Any joined channel will do; the server's call record is checked next.
        assertTrue(AppHarness.waitUntil { RtcEngine.testJoinedChannel() != null })
        assertEquals("video", server.calls(me).single()["kind"])
        // The other user gets exactly one push, of type video_call.
        assertEquals(listOf("video_call"), server.pushes(other).map { it["type"] })
        RtcEngine.testRemoteUserJoined(other.id)
        // The ongoing video view may not be inflated yet, so a missing view counts as not shown.
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.ongoing_video_call_view)?.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.end_ongoing_call).performClick()
        assertTrue(AppHarness.waitUntil { server.calls(me).single()["state"] == "ended" })
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
    }

    @Test
    fun aNewConnectionShowsAndItsChatTakesTheFirstMessage() {
        val me = server.addActiveUser("Kavya", "female", 24)
        val other = server.addActiveUser("Mohan", "male", 27)
        server.match(me, other)
        val activity = matchesTab(me)
        // Opening the Matches tab marks all chats seen once.
        assertTrue(AppHarness.waitUntil { server.callCount("markAllChatSeen") == 1 })
        // A member without a subscription first gets the rate-app dialog, once.
        tapNewConnection(activity, "Mohan")
        val matches = AppHarness.currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<MatchesFragment>().single()
        assertTrue(AppHarness.waitUntil { matches.childFragmentManager.findFragmentByTag("Rate the app") != null })
        // The second tap opens the chat.
        tapNewConnection(activity, "Mohan")
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
        // Opening the chat marks it read exactly once.
        assertEquals(1, server.callCount("markChatRead"))
        // With no messages yet, this user is told to start the conversation.
        assertEquals("You get to start\nthe conversation", activity.findViewById<TextView>(R.id.message_info).text.toString())
        activity.findViewById<EditText>(R.id.send_message_et).setText("Hi Mohan")
        activity.findViewById<View>(R.id.send_button).performClick()
        // The server holds exactly the one message sent.
        assertTrue(AppHarness.waitUntil { server.chatMessages(me, other) == listOf("Hi Mohan") })
    }

    @Test
    fun aMessageIsLikedAndASwipeRepliesToIt() {
        val me = server.addActiveUser("Meena", "female", 26)
        val other = server.addActiveUser("Ajay", "male", 28)
        val conversation = server.match(me, other)
        server.chat(other, me, "Coffee?")
        // A message by the other user, not yet liked, written under the key m1.
        InMemoryDatabase.setValue("conversations/$conversation/m1", mapOf(
            "type" to "message", "content" to "Coffee?", "sender_ref_id" to other.ref, "has_receiver_liked" to false,
            "created_at" to "2026-12-15T09:00:00Z", "timestampCreated" to System.currentTimeMillis()))
        val activity = matchesTab(me)
        val chat = openFirstChat(activity)
        assertTrue(AppHarness.waitUntil { chat.messages.any { it.messageKey == "m1" } })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Looks up the row each time, since the position of m1 can change as messages arrive and
        // rows are bound again.
        val row = { list.findViewHolderForAdapterPosition(chat.messages.indexOfFirst { it.messageKey == "m1" }) }
        // The like animation view must be fully on screen before it is clicked.
        assertTrue(AppHarness.waitUntil { row()?.itemView?.let { onScreen(it.findViewById(R.id.animation_view)) } == true })

        row()!!.itemView.findViewById<View>(R.id.animation_view).performClick()
        // The click calls likeChat once and sets has_receiver_liked on the message node.
        assertTrue(AppHarness.waitUntil { server.callCount("likeChat") == 1 })
        assertEquals(true, InMemoryDatabase.getValue("conversations/$conversation/m1/has_receiver_liked"))

        // A swipe to the right on the message, then the reply goes out with the message it quotes.
        swipeRight(list, row()!!.itemView)
        val replyBar = activity.findViewById<View>(R.id.layout_reply)
        assertEquals("Ajay", replyBar.findViewById<TextView>(R.id.chat_reply_name).text.toString())
        assertTrue(onScreen(replyBar))
        activity.findViewById<EditText>(R.id.send_message_et).setText("Yes!")
        activity.findViewById<View>(R.id.send_button).performClick()
        assertTrue(AppHarness.waitUntil { server.chatMessages(me, other).contains("Yes!") })
        @Suppress("UNCHECKED_CAST")
        val reply = (InMemoryDatabase.getValue("conversations/$conversation") as Map<String, Map<String, Any?>>).values.single { it["content"] == "Yes!" }
        // The reply carries the quoted text and the key of the message it answers.
        assertEquals("Coffee?", reply["previous_message"])
        assertEquals("m1", reply["reply_firebase_message_id"])
        // After sending, the reply bar hides.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_reply).visibility)
    }

    @Test
    fun theChatMenuReportsAndBlocks() {
        val me = server.addActiveUser("Usha", "female", 27)
        val other = server.addActiveUser("Rohit", "male", 30)
        server.match(me, other)
        server.chat(other, me, "Hey you")
        val activity = matchesTab(me)
        // var because the chat is fetched again after returning from the report screen.
        var chat = openFirstChat(activity)
        activity.findViewById<View>(R.id.three_dots).performClick()
        // thirdAction of the chat menu opens the report screen.
        tapIn(chat.chatBottomSheetDialog, R.id.thirdAction)
        assertTrue(AppHarness.waitForDestination(activity, "reportAccountFragment"))
        activity.navController.navigateUp()
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
        // The dialogs are read from the fragment now shown.
        chat = AppHarness.currentFragment(activity) as ChatFragment
        activity.findViewById<View>(R.id.three_dots).performClick()
        // secondAction shows the block dialog, whose action_btn confirms.
        tapIn(chat.chatBottomSheetDialog, R.id.secondAction)
        assertTrue(chat.childFragmentManager.findFragmentByTag("Block Profile") != null)
        tapIn(chat.blockProfileDialog, R.id.action_btn)
        // Blocking removes the conversation on the server and the cached matches, then returns
        // home.
        assertTrue(AppHarness.waitUntil { server.conversationId(me, other) == null })
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(activity.appViewModel.combinedMatches!!.conversations.messages.isEmpty())
    }

    @Test
    fun whenTheOtherGetsToMessageFirstTheChatOffersASubscription() {
        val me = server.addActiveUser("Raj", "male", 29)
        val other = server.addActiveUser("Pooja", "female", 26)
        server.match(me, other)
        val activity = matchesTab(me)
        // The match shows only as a linked user, flagged as unable to send a message.
        val linked = adapter(activity)!!.combinedMatchesResponse.active_linked_users.users.single()
        assertFalse(linked.can_send_message)
        // The one-time rate-app dialog was seen before.
        AppHarness.dataStore().setValue(DataStore.SHOW_LIKED_LOCK, true)
        assertTrue(AppHarness.waitUntil { runBlocking { AppHarness.dataStore().getValue(DataStore.SHOW_LIKED_LOCK, false) } })
        tapNewConnection(activity, "Pooja")
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
        // The chat says the other user messages first and hides the text box.
        assertEquals("Pooja gets to\nmessage first", activity.findViewById<TextView>(R.id.message_info).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.send_message_et).visibility)
        activity.findViewById<View>(R.id.learn_more_button).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        // Learn more opens the subscription screen with position 1.
        assertEquals(1, AppHarness.currentFragment(activity)!!.requireArguments().getInt("position"))
    }

    @Test
    fun anAudioPromptInTheChatIsDownloadedForItsPlayer() {
        val me = server.addActiveUser("Hema", "female", 25)
        val other = server.addActiveUser("Dev", "male", 27)
        val conversation = server.match(me, other)
        server.chat(other, me, "Listen")
        // 2048 bytes, byte i being i mod 251: bytes 0 to 250 count up, then byte 251 is 0 and byte
        // 252 is 1.
        val sound = ByteArray(2048) { (it % 251).toByte() }
        // The server stores the bytes and returns the URL it serves them from.
        val url = server.putMedia("prompt.mp3", "audio/mpeg", sound)
        // An audio_prompt message whose message field is the URL and whose question is shown with
        // it.
        InMemoryDatabase.setValue("conversations/$conversation/a1", mapOf(
            "type" to "audio_prompt", "message" to url, "question" to "My perfect Sunday", "sender_ref_id" to other.ref,
            "created_at" to "2026-12-15T09:00:00Z", "timestampCreated" to System.currentTimeMillis()))
        val activity = matchesTab(me)
        val chat = openFirstChat(activity)
        assertTrue(AppHarness.waitUntil { chat.messages.any { it.messageKey == "a1" } })
        // The chat's audio handler downloads the file for its player.
        assertTrue(AppHarness.waitUntil { chat.chatAdapter.audioHandler.audioFile != null })
        // The downloaded file holds exactly the bytes served.
        assertTrue(sound.contentEquals(chat.chatAdapter.audioHandler.audioFile!!.readBytes()))
    }

    @Test
    fun conversationsPageOnAtTheBottomAndARefreshStartsAgainFromTheFirstPage() {
        val me = server.addActiveUser("Leela", "female", 27)
        // 21 matches, each with a message, one more than the first page holds.
        repeat(21) {
            val other = server.addActiveUser("Friend$it", "male", 30)
            server.match(me, other)
            server.chat(other, me, "Hi $it")
        }
        val activity = matchesTab(me)
        val conversations = { adapter(activity)!!.combinedMatchesResponse.conversations.messages }
        // The first page, from getCombinedMatches, holds 20 conversations.
        assertEquals(20, conversations().size)
        val matches = AppHarness.currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<MatchesFragment>().single()
        val nested = matches.binding.nestedScroll
        // The scroll the list reports when its bottom is reached.
        MatchesScrollListener(0, matches).onScrollChange(nested, 0, matches.binding.matchesList.height - nested.bottom, 0, 0)
        // Reaching the bottom loads page 2 with getMatches once, adding the last conversation: 20
        // + 1 = 21.
        assertTrue(AppHarness.waitUntil { server.callCount("getMatches") == 1 && conversations().size == 21 })
        assertEquals(2, matches.currentPage)

        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection so the
        // refresh runs as a pull-down gesture would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(matches.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener
        refresh.onRefresh()
        // A refresh loads the first page again with a second getCombinedMatches call, the list
        // back to 20 and the page back to 1.
        assertTrue(AppHarness.waitUntil { server.callCount("getCombinedMatches") == 2 && conversations().size == 20 })
        assertEquals(1, matches.currentPage)
    }
}
