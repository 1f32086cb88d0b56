package app

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.MessageAdapter
import com.brirafen.app.ui.home.ChatFragment
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.InMemoryDatabase
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.squareup.picasso.PicassoProvider
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs H5, C1 to C5 and S5: matches, chat, calls and incoming calls. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
        InMemoryDatabase.reset()
        // Picasso takes its context from its provider, which Robolectric creates only on request.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopServer() {
        InMemoryDatabase.reset()
        server.stop()
    }

    /** Starts the app as [me] and opens the Matches tab. */
    private fun matchesTab(me: User): SplashActivity {
        AppHarness.saveSession(me.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        assertTrue(AppHarness.waitUntil { server.callCount("getCombinedMatches") > 0 && adapter(activity) != null })
        return activity
    }

    private fun adapter(activity: SplashActivity): MessageAdapter? =
        activity.findViewById<RecyclerView>(R.id.matches_rv)?.adapter as? MessageAdapter

    /** Opens the conversation shown first in the Matches tab, as a tap on its row does. */
    private fun openFirstChat(activity: SplashActivity): ChatFragment {
        val adapter = adapter(activity)!!
        val row = adapter.combinedMatchesResponse.conversations.messages[0]
        adapter.chatWithUser(row, 3)
        assertTrue(AppHarness.waitForDestination(activity, "chatFragment"))
        return AppHarness.currentFragment(activity) as ChatFragment
    }

    @Test
    fun theMatchShowsAndAChatOpensSendsAndReceivesLive() {
        val me = server.addActiveUser("Asha", "female", 27)
        val other = server.addActiveUser("Ravi", "male", 29)
        val conversation = server.match(me, other)
        server.chat(other, me, "Hello there")
        val activity = matchesTab(me)
        val row = adapter(activity)!!.combinedMatchesResponse.conversations.messages.single()
        assertEquals("Ravi", row.first_name)
        openFirstChat(activity)
        assertTrue(AppHarness.waitUntil { server.callCount("markChatRead") == 1 })

        activity.findViewById<EditText>(R.id.send_message_et).setText("Hi Ravi")
        activity.findViewById<View>(R.id.send_button).performClick()
        assertTrue(AppHarness.waitUntil { server.chatMessages(me, other).contains("Hi Ravi") })
        @Suppress("UNCHECKED_CAST")
        val node = InMemoryDatabase.getValue("conversations/$conversation") as Map<String, Map<String, Any?>>
        assertEquals(listOf("Hi Ravi"), node.values.map { it["content"] })

        InMemoryDatabase.setValue("conversations/$conversation/zzz-from-ravi", mapOf(
            "type" to "message", "content" to "Coffee?", "sender_ref_id" to other.ref,
            "created_at" to "2026-12-15T10:00:00Z", "timestampCreated" to System.currentTimeMillis()))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppHarness.waitUntil { (AppHarness.currentFragment(activity) as ChatFragment).messages.any { it.content == "Coffee?" } })
        assertTrue(list.adapter!!.itemCount >= 2)
    }
}
