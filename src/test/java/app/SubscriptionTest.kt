/*
 * Runs the subscription flows end to end. A user is created on the backend server, signed in and
 * taken home. The user then reaches the subscription hub from Discover's out-of-likes dialog, from
 * the menu tab or from Help Center, and buys through BillingClient or the Cashfree gateway. The
 * helpers chain in a fixed order: home saves the session and launches, the hub helpers navigate,
 * and page selects a pager tab and waits until that page resumes. Purchase outcomes on
 * BillingClient and CFPaymentGatewayService are set just before a buy click, and
 * server.acceptPayments decides whether the server confirms a payment. Assertions compare the
 * server's call counts, orders and user flags with the view model's subscription flags.
 */
package app

import android.view.View
import android.widget.TextView
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment
import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment
import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment
import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.Fragment
import app.ui.dialog.GenericBottomDialog
import com.android.billingclient.api.BillingClient
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.splashScreen.SplashActivity
import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import com.cashfree.pg.api.CFPaymentGatewayService
import com.neetho.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.User

/** Jobs P1 to P6 and S6: the subscription hub, plans, extra notes, upgrades, restore and payment results. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * Created afresh for each test in startServer.
     */
    private lateinit var server: BackendServer
    /**
     * Kept by home so that a later step can send the running activity a new intent; it is only set
     * once home has run.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<SplashActivity>

    @Before
    fun startServer() {
        server = AppHarness.startBackend()
    }

    @After
    fun stopServer() {
        // The billing and gateway outcomes are held on the classes themselves, not on a test
        // instance. Resetting them here keeps one test's purchase from showing up in the next
        // test.
        BillingClient.resetTestState()
        CFPaymentGatewayService.setTestOutcomePaid(false)
        server.stop()
    }

    private fun home(user: User): SplashActivity {
        AppHarness.saveSession(user.token)
        AppHarness.dataStore().setValue(DataStore.HAS_SENT_LIKE, true)
        controller = AppHarness.launch()
        val activity = controller.get()
        // Every helper starts from home, so a start-up that routes elsewhere fails here instead of
        // in a later lookup.
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        return activity
    }

    /** A fragment shown anywhere under the activity, by tag. */
    private fun byTag(activity: SplashActivity, tag: String): Fragment? {
        // A depth-first search. A tag match in the current manager wins; otherwise each fragment's
        // child manager is searched in order and the first hit is returned. The result is null
        // when no manager holds the tag.
        fun search(fm: androidx.fragment.app.FragmentManager): Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { search(it.childFragmentManager) }
        return search(activity.supportFragmentManager)
    }

    /** Out of likes on Discover, "Upgrade Now" opens the hub (on the Select tab). */
    private fun hubFromDiscover(activity: SplashActivity): SubscriptionFragment {
        // Discover must be showing a profile's first name before the like button is pressed, so
        // there is a profile to like.
        assertTrue(AppHarness.waitUntil { activity.findViewById<TextView>(R.id.discover_firstname_top)?.text?.isNotEmpty() == true })
        activity.findViewById<View>(R.id.connect).performClick()
        // The dialog's view is created after the click has been handled, so the test waits for it
        // before looking up the action button.
        assertTrue(AppHarness.waitUntil { byTag(activity, "Out of Likes Dialog")?.view != null })
        byTag(activity, "Out of Likes Dialog")!!.requireView().findViewById<View>(R.id.action_btn).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        return AppHarness.currentFragment(activity) as SubscriptionFragment
    }

    /** The hub's page at [position], once the pager shows it. */
    private fun page(hub: SubscriptionFragment, position: Int): Fragment {
        hub.binding.tabLayout.getTabAt(position)!!.select()
        // The pager resumes the page it shows once it has settled.
        assertTrue(AppHarness.waitUntil { hub.childFragmentManager.findFragmentByTag("f$position")?.isResumed == true })
        return hub.childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun outOfLikes(phoneCode: String = "+91"): User {
        // The seeded demo users give Discover profiles to show to the new user.
        server.seedDemoUsers()
        // A random eight-digit suffix after 98 gives a ten-digit number, for example 98 followed
        // by 12345678. With dailyLikesLeft(0), the first like opens the out-of-likes dialog.
        return server.newUser().phone(phoneCode, "98" + (10000000..99999999).random()).firstName("Vik").gender("male")
            .age(30).dailyLikesLeft(0).create()
    }

    private fun selectPage(hub: SubscriptionFragment): SelectSubscriptionFragment {
        val select = page(hub, 2) as SelectSubscriptionFragment
        // Select is page 2. A non-empty name on planThree shows the plans have been bound to the
        // page.
        assertTrue(AppHarness.waitUntil { select.binding?.nonWeeklyLayout?.planThree?.planName?.text?.isNotEmpty() == true })
        return select
    }

    @Test
    fun outOfLikesTheHubOpensOnTheSelectTabWithTheServersPlans() {
        val activity = home(outOfLikes())
        val hub = hubFromDiscover(activity)
        assertEquals(3, hub.binding.tabLayout.tabCount)
        // Opening from the out-of-likes dialog lands on index 2, the last of the three tabs.
        assertEquals(2, hub.binding.viewPager.currentItem)
        val select = selectPage(hub)
        val plans = select.binding!!.nonWeeklyLayout
        assertEquals(listOf("1  Month", "3 Months", "6 Months"), listOf(plans.planOne, plans.planTwo, plans.planThree).map { it.planName.text.toString() })
        assertEquals("\u20b9 11999", plans.planTwo.planPrice.text.toString())
    }

    @Test
    fun aPaidPlayPurchaseIsVerifiedByTheServerAndUnlocksSelect() {
        // In these tests, users made with +1 buy through BillingClient, while users with the
        // default +91 buy through the gateway.
        val user = outOfLikes("+1")
        val activity = home(user)
        val select = selectPage(hubFromDiscover(activity))
        // Play's price of the product, which the store takes from the plan's amount.
        assertTrue(AppHarness.waitUntil { select.binding!!.nonWeeklyLayout.planTwo.planPrice.text.toString() == "\u20b911,999.00" })
        val buy = select.requireView().findViewById<View>(R.id.buy_subscription)
        assertTrue(buy.isShown)
        // Two things are needed for the purchase to unlock Select: the billing flow returns a
        // purchase, and the server accepts it when verifyGooglePayment is called.
        BillingClient.setTestPurchaseOnNextFlow(true)
        server.acceptPayments(true)
        buy.performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("verifyGooglePayment") == 1 })
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(user.hasSelectSubscription)
        // The server's flag and the view model's flag are both checked, so the app has to update
        // its own state, not only the server's.
        assertTrue(select.homeViewModel.hasSelectSubscription)
        // Likes are no longer gated: the next like reaches the server.
        assertTrue(AppHarness.waitUntil { activity.findViewById<TextView>(R.id.discover_firstname_top)?.text?.isNotEmpty() == true })
        activity.findViewById<View>(R.id.connect).performClick()
        // The like reaches connectProfile once the subscription is active, instead of the
        // out-of-likes dialog opening again.
        assertTrue(AppHarness.waitUntil { server.callCount("connectProfile") == 1 })
    }

    /** Whether a text view under [root] shows [text]. */
    private fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is android.view.ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theServerRefusesAGatewayOrderItHasNotBeenPaidFor() {
        val user = outOfLikes()
        val activity = home(user)
        val select = selectPage(hubFromDiscover(activity))
        // The gateway reports the payment verified, but the server has not received it.
        CFPaymentGatewayService.setTestOutcomePaid(true)
        select.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("confirmCashfreePayment") == 1 })
        assertTrue(AppHarness.waitUntil { shows(select.requireView(), "We have not received the payment for this order.") })
        // A refused gateway order must not fall back to Play verification, and the user stays on
        // the hub.
        assertEquals(0, server.callCount("verifyGooglePayment"))
        assertFalse(user.hasSelectSubscription)
        assertEquals("subscriptionFragment", AppHarness.destination(activity))
    }

    @Test
    fun aPaidGatewayOrderIsConfirmedAndUnlocksSelect() {
        val user = outOfLikes()
        val activity = home(user)
        val select = selectPage(hubFromDiscover(activity))
        CFPaymentGatewayService.setTestOutcomePaid(true)
        // With acceptPayments on, the same gateway path is confirmed, and the server records
        // cashfree as the user's gateway.
        server.acceptPayments(true)
        select.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertEquals(1, server.callCount("confirmCashfreePayment"))
        assertTrue(user.hasSelectSubscription)
        assertEquals("cashfree", user.paymentGateway)
        assertTrue(select.homeViewModel.hasSelectSubscription)
    }

    /** Shows the home's menu tab, once the home has its plans. */
    private fun menuTab(activity: SplashActivity) {
        // The menu tab is opened only after getSubscriptionAndNotes has answered, so the home has
        // its plans.
        assertTrue(AppHarness.waitUntil { server.callCount("getSubscriptionAndNotes") > 0 })
        // The pager scrolls frame by frame.
        assertTrue(AppHarness.selectTabUntil(activity, 4) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            activity.findViewById<View>(R.id.select_button) != null
        })
    }

    /** From the menu tab, Help Center, then the row named [name]. */
    private fun helpCenterRow(activity: SplashActivity, name: String) {
        menuTab(activity)
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.help_center) != null })
        activity.findViewById<View>(R.id.help_center).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "helpCenterFragment"))
        clickRow(activity, name)
    }

    private fun clickRow(activity: SplashActivity, name: String) {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.help_center_lv)
        // The list is measured and laid out by hand at 1080 by 5000 pixels so the RecyclerView
        // creates views for its rows. Without a layout, childCount can be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // first throws when no laid-out row shows the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, name) }
        row.performClick()
    }

    @Test
    fun extraNotesBoughtThroughTheGatewayReachTheServerAndTheScreenCloses() {
        // notesLeft(0) makes the result easy to read: after the purchase, notesLeft should equal
        // the size of the chosen pack.
        val user = server.newUser().firstName("Vik").gender("male").age(30).notesLeft(0).create()
        val activity = home(user)
        helpCenterRow(activity, "Buy Notes")
        assertTrue(AppHarness.waitForDestination(activity, "buyExtraNotesFragment"))
        val notes = AppHarness.currentFragment(activity) as BuyExtraNotesFragment
        assertTrue(AppHarness.waitUntil { notes.binding.note3.noteAmount.text.toString() == "\u20b9 399" })
        assertEquals("10 Notes", notes.binding.note3.noteName.text.toString())
        assertEquals("Buy extra notes", notes.requireView().findViewById<TextView>(R.id.heading).text.toString())
        // The third option is chosen before paying, so the order is for its 10 notes and notesLeft
        // should go from 0 to 10.
        notes.binding.note3.root.performClick()
        CFPaymentGatewayService.setTestOutcomePaid(true)
        server.acceptPayments(true)
        notes.binding.buyNotes.performClick()
        // Once the notes are confirmed, the screen closes back to Help Center.
        assertTrue(AppHarness.waitForDestination(activity, "helpCenterFragment"))
        assertEquals(10, user.notesLeft)
        assertEquals(1, server.callCount("confirmCashfreePayment"))
    }

    @Test
    fun restorePurchaseSaysWhatTheServerHolds() {
        val user = server.newUser().firstName("Vik").gender("male").age(30).premium().create()
        val activity = home(user)
        helpCenterRow(activity, "Restore Purchase")
        // The message follows the server's flags. Premium gives the active message first; after
        // the edit clears the flags, the same row gives the no-purchases message.
        assertTrue(AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() == "Your subscription is active." })
        server.edit(user) { it.hasPremiumSubscription = false; it.hasSubscription = false }
        // Help Center is still showing, so the row is clicked again directly rather than
        // navigating there a second time.
        clickRow(activity, "Restore Purchase")
        assertTrue(AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() == "No purchases to restore." })
    }

    /** A Plus member opens the hub from the menu's plan carousel. */
    private fun plusHub(user: User): SubscriptionFragment {
        val activity = home(user)
        menuTab(activity)
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.subscription_button) != null })
        activity.findViewById<View>(R.id.subscription_button).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "subscriptionFragment"))
        return AppHarness.currentFragment(activity) as SubscriptionFragment
    }

    /** A Plus member's hub, showing its Plus-to-Select upgrade. */
    private fun upgradeToSelect(user: User): Pair<SplashActivity, UpgradePlusToSelectFragment> {
        val hub = plusHub(user)
        // The hub's host activity is returned alongside the page so callers can navigate from it.
        val activity = hub.requireActivity() as SplashActivity
        val upgrade = page(hub, 2) as UpgradePlusToSelectFragment
        // A non-null selectedPlan means the upgrade page has a plan to buy before its button is
        // pressed.
        assertTrue(AppHarness.waitUntil { upgrade.selectedPlan != null })
        return activity to upgrade
    }

    @Test
    fun aPlusMemberWhoPaidThroughTheGatewayUpgradesToSelectThroughIt() {
        val user = server.newUser().firstName("Vik").gender("male").age(30).plus().create()
        // The recorded gateway is cashfree, so this member's upgrade is expected to go through the
        // gateway rather than Play.
        server.edit(user) { it.paymentGateway = "cashfree" }
        val (_, upgrade) = upgradeToSelect(user)
        CFPaymentGatewayService.setTestOutcomePaid(true)
        server.acceptPayments(true)
        upgrade.binding.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { upgrade.homeViewModel.hasSelectSubscription })
        assertEquals(1, server.orders(user).size)
        // Exactly one gateway order and no Play verification call.
        assertEquals(0, server.callCount("verifyGooglePayment"))
        assertTrue(user.hasSelectSubscription)
    }

    @Test
    fun thePaymentReturnIntentConfirmsTheOrderPaidOnTheWeb() {
        val user = outOfLikes()
        val activity = home(user)
        val select = selectPage(hubFromDiscover(activity))
        // No gateway outcome has been set, so the click creates an order that nothing pays.
        // purchasePending turning false shows the page has finished its attempt.
        select.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { server.orders(user).size == 1 && !select.purchasePending })
        // Paid on the payment page; the page sends the user back to the app with the order id.
        val orderId = server.orders(user)[0]
        // payOrder marks the order paid on the server.
        server.payOrder(orderId)
        // newIntent then delivers a VIEW intent carrying the order id, as a return from the
        // payment page would, and the app confirms that order.
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://127.0.0.1/pay/return"))
            .putExtra("android.intent.extra.ORDER_ID", orderId))
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertEquals(1, server.callCount("confirmCashfreePayment"))
        assertTrue(user.hasSelectSubscription)
    }

    @Test
    fun theMenusSelectButtonOpensAPremiumMembersUpgradeWithItsPlan() {
        val user = server.newUser().phone("+44", "7700900123").firstName("Vik").gender("male").age(30).premium().create()
        val activity = home(user)
        menuTab(activity)
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.select_button) != null })
        activity.findViewById<View>(R.id.select_button).performClick()
        assertTrue(AppHarness.waitForDestination(activity, "upgradeSubscriptionFragment"))
        val upgrade = AppHarness.currentFragment(activity) as UpgradeSubscriptionFragment
        // The upgrade is ready once its Play product has loaded and its buy button is visible.
        assertTrue(AppHarness.waitUntil { upgrade.skuDetails != null && upgrade.binding.buySubscription.isShown })
    }

    /** The hub's Premium page, opened from Discover with its plans loaded. */
    private fun premiumPage(user: User): PremiumSubscriptionFragment {
        val premium = page(hubFromDiscover(home(user)), 1) as PremiumSubscriptionFragment
        // The Premium page's Play products must have loaded before a buy can start a billing flow.
        assertTrue(AppHarness.waitUntil { !premium.skuDetailsList.isNullOrEmpty() })
        return premium
    }

    @Test
    fun aPlayPurchaseTheServerCannotVerifyIsToldAndUnlocksNothing() {
        val user = outOfLikes("+1")
        val premium = premiumPage(user)
        // acceptPayments is not turned on, so verifyGooglePayment is called once and refused.
        // Neither the server nor the view model unlocks Premium.
        BillingClient.setTestPurchaseOnNextFlow(true)
        premium.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() == "We could not verify this purchase." })
        assertEquals(1, server.callCount("verifyGooglePayment"))
        assertFalse(user.hasPremiumSubscription)
        assertFalse(premium.homeViewModel.hasPremiumSubscription)
    }

    @Test
    fun aVerifiedPremiumPurchaseIsSeenAtOnce() {
        val user = outOfLikes("+1")
        val premium = premiumPage(user)
        BillingClient.setTestPurchaseOnNextFlow(true)
        server.acceptPayments(true)
        premium.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { premium.homeViewModel.hasPremiumSubscription })
        assertTrue(user.hasPremiumSubscription)
        // Buy is no longer offered.
        assertTrue(AppHarness.waitUntil { !premium.binding!!.buySubscription.isShown })
    }

    @Test
    fun aPaidPlayPurchaseFromThePlusPageWithCachedPlansIsVerifiedAndUnlocksPlus() {
        val user = outOfLikes("+1")
        val activity = home(user)
        val hub = hubFromDiscover(activity)
        // The home's preload caches the Plus plans and their Play products before the page opens.
        assertTrue(AppHarness.waitUntil { hub.homeViewModel.premiumItems.isNotEmpty() && hub.homeViewModel.selectList.firstOrNull()?.productId?.startsWith("plus") == true })
        val plus = page(hub, 0) as PlusSubscriptionFragment
        assertTrue(AppHarness.waitUntil { plus.binding?.nonWeeklyLayout?.plan2?.planName?.text?.isNotEmpty() == true })
        BillingClient.setTestPurchaseOnNextFlow(true)
        server.acceptPayments(true)
        plus.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { plus.homeViewModel.hasPlusSubscription })
        // single fails unless there was exactly one verify request, and that request must name
        // plus_3_month.
        assertTrue(server.requests().single { it.contains("verifyGooglePayment") }.contains("plus_3_month"))
        assertTrue(user.hasPlusSubscription)
        assertFalse(user.hasPremiumSubscription || user.hasSelectSubscription)
    }

    @Test
    fun aSelectPurchaseAfterVisitingPremiumReachesTheSelectPage() {
        val user = outOfLikes("+1")
        val activity = home(user)
        val hub = hubFromDiscover(activity)
        val select = selectPage(hub)
        // Premium is visited after Select, and returning to Select must give the same page object,
        // so the purchase below runs on the Select page whose plans were loaded first.
        assertTrue(AppHarness.waitUntil { !(page(hub, 1) as PremiumSubscriptionFragment).skuDetailsList.isNullOrEmpty() })
        assertEquals(select, page(hub, 2))
        BillingClient.setTestPurchaseOnNextFlow(true)
        server.acceptPayments(true)
        select.binding!!.buySubscription.performClick()
        assertTrue(AppHarness.waitForDestination(activity, "homeFragment"))
        assertTrue(user.hasSelectSubscription)
    }

    @Test
    fun aPlusMemberBackFromTheOtherTabsUpgradesToPremiumThroughPlay() {
        val user = server.newUser().firstName("Vik").gender("male").age(30).plus().create()
        val hub = plusHub(user)
        val upgrade = page(hub, 1) as UpgradePlusToPremiumFragment
        page(hub, 0)
        // Leaving for page 0 and coming back to page 1 must give the same upgrade page object.
        assertEquals(upgrade, page(hub, 1))
        assertTrue(AppHarness.waitUntil { upgrade.skuDetails != null })
        BillingClient.setTestPurchaseOnNextFlow(true)
        server.acceptPayments(true)
        upgrade.binding.buySubscription.performClick()
        assertTrue(AppHarness.waitUntil { server.callCount("verifyGooglePayment") == 1 })
        // The verify request must name premium_3_month, the product for the Plus-to-Premium
        // upgrade.
        assertTrue(server.requests().single { it.contains("verifyGooglePayment") }.contains("premium_3_month"))
        assertTrue(AppHarness.waitUntil { upgrade.getHomeViewModel().hasPremiumSubscription })
        assertTrue(user.hasPremiumSubscription)
    }
}
