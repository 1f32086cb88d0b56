package app

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.ui.dialog.ProfileDisabledDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/** Jobs L1, H9 and S7: the welcome screen, the web view screen and the profile-disabled dialog. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() {
        FirebaseRemoteConfig.setTestValue("termsofuse", null)
        server.stop()
    }

    @Test
    fun theLoginButtonPostsTheSignedSessionAndOpensThePhoneNumberScreen() {
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
        activity.findViewById<android.view.View>(R.id.login_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "phoneNumberFragment"))
        // The session is checked by waiting rather than at once, since it need not have reached
        // the server when navigation is done; exactly one must arrive.
        assertTrue(AppHarness.waitUntil { server.sessions().size == 1 })
        val session = server.sessions()[0]
        // A missing signature becomes an empty string, so the test fails on the assertion rather
        // than on a null.
        assertTrue((session["signature_v1"] as String?).orEmpty().isNotEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out with real font metrics, so a tap finds its link
    fun theTermsLinkOpensTheConfiguredPageInTheWebView() {
        // Set before launch so the value is in place when the login screen first builds its terms
        // line.
        FirebaseRemoteConfig.setTestValue("termsofuse", server.baseUrl() + "terms")
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
        val terms = activity.findViewById<TextView>(R.id.terms_and_privacy)
        // The links read on the backdrop's placeholder (at least 4.5:1).
        val backdrop = activity.findViewById<ImageView>(R.id.video_view).drawable as GradientDrawable
        // calculateContrast gives the WCAG contrast ratio; 4.5:1 is the AA level for normal text,
        // and the 3:1 used for the logo below is the level for graphics.
        assertTrue(ColorUtils.calculateContrast(terms.linkTextColors.defaultColor, backdrop.color!!.defaultColor) >= 4.5)
        // The logo is its own shape on the backdrop (at least 3:1), not the backdrop's grey.
        val logo = activity.findViewById<ImageView>(R.id.image_view).drawable as GradientDrawable
        assertTrue(ColorUtils.calculateContrast(logo.color!!.defaultColor, backdrop.color!!.defaultColor) >= 3.0)
        // A tap on the first link of the terms line, where the screen lays it out.
        val text = terms.text as Spanned
        // minOf takes the smallest span start, the link that comes first in the text; with no
        // ClickableSpan at all it throws and the test fails.
        val start = text.getSpans(0, text.length, ClickableSpan::class.java).minOf { text.getSpanStart(it) }
        val line = terms.layout.getLineForOffset(start)
        // The 2 px nudge puts x inside the first character of the link rather than on its left
        // edge.
        val x = terms.totalPaddingLeft + terms.layout.getPrimaryHorizontal(start) + 2
        val y = (terms.totalPaddingTop + terms.layout.getLineTop(line) + terms.layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same point make one tap on the link.
            terms.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        assertTrue(AppHarness.waitForDestination(activity, "webViewFragment"))
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // Robolectric records the URL handed to loadUrl without fetching a page, so only the
        // address is compared.
        assertEquals(server.baseUrl() + "terms", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theDisabledDialogsSupportButtonOpensTheSupportPage() {
        val user = server.addActiveUser("Nila", "female", 28)
        server.setProfileState(user, "disabled", false)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        // The dialog is added some time after launch, so the test waits for it instead of looking
        // it up at once.
        assertTrue(AppHarness.waitUntil { activity.profileDisabledDialog.isAdded })
        // Found by the tag it was shown with; the cast fails the test if another fragment holds
        // that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccountDisabledDialog") as ProfileDisabledDialogFragment
        dialog.requireView().findViewById<TextView>(R.id.action_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "webViewFragment"))
        assertEquals(server.baseUrl() + "support", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun withoutASupportPageTheDisabledDialogDraftsAnEmail() {
        val user = server.addActiveUser("Dev", "male", 31)
        server.setProfileState(user, "disabled", false)
        AppHarness.saveSession(user.token)
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitUntil { activity.profileDisabledDialog.isAdded })
        // Clearing the support URL after the dialog is up but before the tap makes the button fall
        // back to an email.
        activity.appViewModel.zendeskUrl = null
        activity.profileDisabledDialog.requireView().findViewById<TextView>(R.id.action_btn).performClick()
        // The started activity is a chooser, and the email intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(activity.getString(R.string.team_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }
}
