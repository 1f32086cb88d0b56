/*
 * Drives the sign-in flow under Robolectric against a backend that is started before each test and
 * stopped after it. The private helpers build on one another. phoneScreen launches the app and
 * taps through to the number screen. codeScreen also sends a number and waits until the server's
 * outbox holds a code for it. typeCode enters a code and taps continue. Each test then checks the
 * screen reached, a request or call count on the server, the stored token or a shown message.
 */
package app

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import android.os.Looper
import app.ui.dialog.ListDialogFragment
import app.ui.dialog.TwoButtonDialogFragment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.neetho.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.time.Duration

/** Jobs L2 to L4: the phone number, the code, and where the app goes after sign-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Assigned anew before each test, so counts such as the zero sendOtp calls checked below
     * belong to that test alone.
     */
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() {
        // Clears the attribution id that the known-user test sets, so it does not carry over into
        // the next test.
        Adjust.setTestAdid(null)
        server.stop()
    }

    private fun phoneScreen(): SplashActivity {
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.waitForDestination(activity, "loginFragment"))
        // The welcome screen comes first, and its login button leads to the number screen.
        activity.findViewById<View>(R.id.login_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "phoneNumberFragment"))
        // Waiting for exactly one getPhoneCodes call means the country list has been loaded before
        // any number is typed, which the country picker test relies on.
        assertTrue(AppHarness.waitUntil { server.callCount("getPhoneCodes") == 1 })
        return activity
    }

    private fun sendNumber(activity: SplashActivity, number: String) {
        activity.findViewById<EditText>(R.id.phone_number_et).setText(number)
        activity.findViewById<View>(R.id.phone_number_continue_btn).performClick()
        // Runs the work queued by the click, so callers can check a toast or a destination
        // straight after.
        AppHarness.idle()
    }

    private fun codeScreen(number: String): SplashActivity {
        val activity = phoneScreen()
        sendNumber(activity, number)
        assertTrue(AppHarness.waitForDestination(activity, "otpFragment"))
        // A non-null outbox entry means the server has sent a code for this number, and the tests
        // read the code from there.
        assertTrue(AppHarness.waitUntil { server.outbox(number) != null })
        return activity
    }

    private fun typeCode(activity: SplashActivity, code: String) {
        activity.findViewById<EditText>(R.id.otp_et).setText(code)
        activity.findViewById<View>(R.id.otp_continue_btn).performClick()
        AppHarness.idle()
    }

    @Test
    fun aNewNumberSignsInWithTheCodeFromTheOutboxAndLandsOnOnboarding() {
        val activity = codeScreen("9876543210")
        val button = activity.findViewById<View>(R.id.otp_continue_btn)
        val field = activity.findViewById<EditText>(R.id.otp_et)
        // Only the first three characters of the code go in, so the continue button must stay
        // disabled while the code is incomplete.
        field.setText(server.outbox("9876543210")!!.take(3))
        assertFalse(button.isEnabled)
        // A tap on the code field puts the cursor back at the end of the code.
        field.setSelection(0)
        field.performClick()
        assertEquals(3, field.selectionStart)
        typeCode(activity, server.outbox("9876543210")!!)
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment"))
        val token = runBlocking { AppHarness.dataStore().getValue(DataStore.AUTH_TOKEN, "") }
        // The stored token must resolve on the server to the user that the new number created, so
        // the session belongs to that number.
        assertEquals(server.userByPhone("9876543210").ref, server.userByToken(token).ref)
    }

    @Test
    fun aKnownUserLandsOnHomeAndTheAttributionIdsAreSent() {
        // Created with +91 before sign-in, so the number is already known and the flow ends on
        // home rather than on onboarding.
        server.newUser().phone("+91", "9123456780").create()
        Adjust.setTestAdid("adjust-7")
        val activity = codeScreen("9123456780")
        typeCode(activity, server.outbox("9123456780")!!)
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        // Waits for an attribution report that carries the test Adjust id together with a
        // non-empty gps_adid.
        assertTrue(AppHarness.waitUntil { server.adjustIds().any { it["adjust_id"] == "adjust-7" && (it["gps_adid"] as String).isNotEmpty() } })
    }

    @Test
    fun theCodeReadFromTheSmsIsVerified() {
        val activity = codeScreen("9988776655")
        // A successful SMS Retriever broadcast carries the server's whole message text, so the
        // screen has to take the code out of it and no code is typed.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.outboxText("9988776655"))
        activity.sendBroadcast(sms)
        assertTrue(AppHarness.waitForDestination(activity, "onboardingFragment"))
    }

    @Test
    fun aWrongCodeShowsItsMessage() {
        val activity = codeScreen("9876501234")
        val right = server.outbox("9876501234")!!
        // Picks a code sure to be wrong: if the right code is 1111 the test types 2222, otherwise
        // it types 1111.
        typeCode(activity, if (right == "1111") "2222" else "1111")
        assertTrue(AppHarness.waitUntil { activity.findViewById<TextView>(R.id.wrong_otp_code).visibility == View.VISIBLE })
        // The wrong code leaves the flow on the code screen.
        assertEquals("otpFragment", AppHarness.destination(activity))
    }

    @Test
    fun theResendButtonComesAfterTheTimerAndSendsANewCodeOnceTheNumberIsConfirmed() {
        val activity = codeScreen("9876512345")
        val resend = activity.findViewById<View>(R.id.resend_otp_tv)
        // The resend link stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.visibility)
        // Robolectric reports the window as not shown, and a chronometer only ticks in a shown one.
        activity.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Advances the main looper by 61 seconds, past the countdown, so the resend link appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, resend.visibility)
        val sent = server.callCount("sendOtp")
        resend.performClick()
        AppHarness.idle()
        // Resend first asks for the number to be confirmed, in a two-button dialog held by the
        // current fragment.
        val confirm = AppHarness.currentFragment(activity)!!.childFragmentManager
            .findFragmentByTag("ConfirmPhoneNumberDialog") as TwoButtonDialogFragment
        confirm.requireView().findViewById<View>(R.id.right_btn).performClick()
        // For example, if one sendOtp call came before, this waits for a second one, and for the
        // link to hide again as a new countdown starts.
        assertTrue(AppHarness.waitUntil { server.callCount("sendOtp") == sent + 1 && resend.visibility == View.GONE })
    }

    @Test
    fun aNumberPickedFromTheHintIsSentWithItsCountryCode() {
        val activity = phoneScreen()
        // The system hands the picked number back to the request the screen launched.
        val hint = shadowOf(activity).lastIntentSenderRequest
        val picked = Intent().putExtra(Credential.EXTRA_KEY, Credential.Builder("+919845044444").build())
        activity.activityResultRegistry.dispatchResult(hint.requestCode, Activity.RESULT_OK, picked)
        assertTrue(AppHarness.waitForDestination(activity, "otpFragment"))
        // The picked "+919845044444" must be sent split into the phone code +91 and the ten-digit
        // number.
        assertTrue(server.requests().any { it.startsWith("POST sendOtp") && it.contains("\"phone_code\":\"+91\"") && it.contains("\"mobile_number\":\"9845044444\"") })
        assertTrue(activity.findViewById<TextView>(R.id.phone_number_tv).text.endsWith("+91 9845044444"))
    }

    @Test
    fun theNumberIsCheckedBeforeItIsSent() {
        val activity = phoneScreen()
        sendNumber(activity, "")
        assertEquals(activity.getString(R.string.empty_phone_no), ShadowToast.getTextOfLatestToast())
        // Five digits are too short and give the invalid-number toast, not the empty one.
        sendNumber(activity, "98765")
        assertEquals(activity.getString(R.string.enter_valid_phone_number), ShadowToast.getTextOfLatestToast())
        // Ten digits mixed with a dash and an asterisk are rejected as well.
        sendNumber(activity, "98765-4321*")
        assertEquals(activity.getString(R.string.enter_valid_phone_number), ShadowToast.getTextOfLatestToast())
        // None of the three attempts reached the server.
        assertEquals(0, server.callCount("sendOtp"))
    }

    @Test
    fun aCountryPickedFromTheServersListSetsTheCodeAndItsLengths() {
        val activity = phoneScreen()
        activity.findViewById<View>(R.id.phone_code_tv).performClick()
        AppHarness.idle()
        val picker = AppHarness.currentFragment(activity)!!.childFragmentManager
            .findFragmentByTag("PhoneCodesDialog") as ListDialogFragment
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.dialog_rv)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.text_label) }
            .first { it.text.contains("United Kingdom") }.performClick()
        AppHarness.idle()
        assertTrue(activity.findViewById<TextView>(R.id.phone_code_tv).text.endsWith("+44"))
        // For +44, eleven digits are rejected and the ten-digit number below is accepted. The
        // lengths come from the list entry that was picked.
        sendNumber(activity, "77009001234")
        assertEquals(activity.getString(R.string.enter_valid_phone_number), ShadowToast.getTextOfLatestToast())
        sendNumber(activity, "7700900123")
        assertTrue(AppHarness.waitForDestination(activity, "otpFragment"))
        // The request carries the picked entry's id, 3, as well as its code.
        assertTrue(server.requests().any { it.startsWith("POST sendOtp") && it.contains("+44") && it.contains("\"phone_code_id\":\"3\"") })
    }

    @Test
    fun anUnknownNetworkSendsTheAppCheckToken() {
        // Makes the server treat the caller's network as unknown, which is the case that needs the
        // App Check token.
        server.setUnknownAsn(true)
        val activity = codeScreen("9876000001")
        // Even on that path the flow reaches the code screen.
        assertEquals("otpFragment", AppHarness.destination(activity))
        assertTrue(server.requests().any { it.startsWith("POST sendOtp") && it.contains("app_check_device_token") })
    }
}
