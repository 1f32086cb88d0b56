/*
 * Shows the help center as a list of labelled rows, and pairs each row with an action object that
 * is handed this fragment. Those actions reach back through the fragment's public members: the
 * injected dialogs, the view models, navController, openPage and updateAccountStatus. The shared
 * loading state in HomeViewModel is observed through a setter object that holds this fragment, and
 * the flag getters below all read showErrorMessages. A page link first runs a Remote Config fetch,
 * and the listener that completes it gets the page key. A logout or deactivation goes through
 * confirmDialog before ConfirmAccountAction runs.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.AppInfoProvider
import app.billing.showDialogSafely
import app.ui.binding.HelpCenterBinding
import app.ui.dialog.CustomProgressBarDialogFragment
import app.ui.dialog.GenericBottomDialog
import app.ui.home.menu.actions.ConfirmAccountAction
import app.ui.home.menu.actions.DeactivatedAccountAction
import app.ui.home.menu.actions.DeleteAccountNavAction
import app.ui.home.menu.actions.FaqOpener
import app.ui.home.menu.actions.HelpCenterAdapter
import app.ui.home.menu.actions.HelpCenterFlagSetter
import app.ui.home.menu.actions.HelpCenterFragmentBase
import app.ui.home.menu.actions.HelpCenterNavAction
import app.ui.home.menu.actions.HelpCenterNavClickListener
import app.ui.home.menu.actions.HelpCenterObserver2
import app.ui.home.menu.actions.HelpCenterRefreshAction
import app.ui.home.menu.actions.HelpCenterSupportLauncher
import app.ui.home.menu.actions.HelpCenterUrlTaskListener
import app.ui.home.menu.actions.HelpPrivacyAction
import app.ui.home.menu.actions.RestorePurchaseAction
import app.ui.home.menu.actions.SafetyTipsNavigator
import app.ui.home.menu.actions.TermsOpenAction
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.viewmodels.DeactivateAccountViewModel
import com.brirafen.app.viewmodels.HelpCenterViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.neetho.app.R

/**
 * Help center: FAQ, safety tips, terms, privacy, support, buying notes, restoring purchases,
 * logout, deactivation and deletion. Each row runs the action paired with its label.
 */
class HelpCenterFragment : HelpCenterFragmentBase(R.layout.help_center_fragment) {

    companion object {
        @JvmStatic
        fun openSection(fragment: HelpCenterFragment, page: String) {
            // The page key is passed through unchanged, so the keys that openPage accepts apply
            // here too.
            fragment.openPage(page)
        }

        /**
         * Asks for confirmation of a logout (true) or a deactivation (false).
         */
        @JvmStatic
        fun refresh(fragment: HelpCenterFragment, isLogout: Boolean) {
            // isLogout becomes updateAccountStatus's deactivateAccount parameter, where true
            // selects the logout texts.
            fragment.updateAccountStatus(isLogout)
        }
    }

    /** The support page and the ref id that go into a support request. */
    data class SupportInfo(val url: String?, val refId: String?)

    // Injected.
    lateinit var dataStore: DataStore
    lateinit var appInfo: AppInfoProvider
    /**
     * The same instance is also exposed as progressDialog below.
     */
    lateinit var progressBarDialog: CustomProgressBarDialogFragment
    lateinit var activateAccountDialog: GenericBottomDialog
    /**
     * One dialog serves both logout and deactivation. Each updateAccountStatus call overwrites its
     * title, message, button text and click handler.
     */
    lateinit var confirmDialog: GenericBottomDialog

    /**
     * This is assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HelpCenterBinding
    lateinit var navController: NavController
    /**
     * The instance is scoped to the activity, so ref, zendeskUrl and isDeactivated hold whatever
     * other screens in the same activity put there.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /** Logout, deactivation and reactivation. */
    val viewModel: DeactivateAccountViewModel by viewModels()
    /** Restoring purchases. */
    val helpCenterViewModel: HelpCenterViewModel by viewModels()

    /**
     * Follows the shared loading state; while false, rows do nothing and errors are not shown.
     */
    var showErrorMessages = true
    /**
     * showErrors, isReady, isActive and canNavigate all return showErrorMessages, so one
     * assignment changes all four.
     */
    val showErrors: Boolean get() = showErrorMessages
    val isReady: Boolean get() = showErrorMessages
    val isActive: Boolean get() = showErrorMessages
    val canNavigate: Boolean get() = showErrorMessages
    val progressDialog: CustomProgressBarDialogFragment get() = progressBarDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is made from the layout already inflated through the superclass constructor.
        binding = HelpCenterBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // new one is added each time the view is created again.
        homeViewModel.loadingState.observe(viewLifecycleOwner, HelpCenterObserver2(HelpCenterFlagSetter(this)))

        // When ref is null the text reads "RefId: " with nothing after it.
        binding.refId.text = "RefId: ${homeViewModel.ref ?: ""}"
        binding.versionName.text = "Version ${appInfo.getAppVersion()}"
        binding.backButton.setOnClickListener(HelpCenterNavClickListener(this))

        // The row order follows this list. The account label is chosen once, from isDeactivated at
        // the moment the view is created, so it changes only when the view is rebuilt.
        val items: List<Pair<String, () -> Unit>> = listOf(
            "FAQ" to FaqOpener(this),
            "Safety Tips" to SafetyTipsNavigator(this),
            "Terms of Use" to TermsOpenAction(this),
            "Privacy Policy" to HelpPrivacyAction(this),
            "Contact Support" to HelpCenterSupportLauncher(this),
            "Buy Notes" to HelpCenterNavAction(this),
            "Restore Purchase" to RestorePurchaseAction(this),
            (if (homeViewModel.isDeactivated) "Activate Account" else "Deactivate Account") to DeactivatedAccountAction(this),
            "Delete Account" to DeleteAccountNavAction(this),
            "Logout" to HelpCenterRefreshAction(this),
        )
        binding.helpCenterLv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this fragment and the label/action pairs, and nothing else.
        binding.helpCenterLv.adapter = HelpCenterAdapter(this, items)
    }

    /**
     * Either value can be null, and SupportInfo keeps it that way.
     */
    fun supportInfo(): SupportInfo = SupportInfo(homeViewModel.zendeskUrl, homeViewModel.ref)

    /**
     * Opens "faq", "privacy" or "terms" in the web view. The address comes from Remote Config,
     * or from the string resources when the fetch fails.
     */
    fun openPage(url: String) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 means a recent fetch is never reused, so every openPage
        // call asks the server again.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        )
        // A completion listener fires on success and on failure alike. HelpCenterUrlTaskListener
        // receives the page key, this config instance and the fragment, so the page opens only
        // after the fetch has finished.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(HelpCenterUrlTaskListener(url, remoteConfig, this))
    }

    /**
     * Asks for confirmation of a logout (true) or a deactivation (false) before calling the server.
     */
    fun updateAccountStatus(deactivateAccount: Boolean) {
        // true selects the logout texts and false selects the deactivation texts, even though the
        // parameter is named deactivateAccount.
        if (deactivateAccount) {
            confirmDialog.title = "Logout"
            confirmDialog.message = "Are you sure you want to logout?"
        } else {
            confirmDialog.title = "Deactivate"
            confirmDialog.message = "You will not be visible to other members while your account is deactivated. Would you like to deactivate your account?"
        }
        confirmDialog.buttonText = "Yes"
        // The handler is built with the same flag, so the action that runs matches the texts
        // shown.
        confirmDialog.onButtonClick = ConfirmAccountAction(deactivateAccount, this)
        confirmDialog.showDialogSafely(childFragmentManager, "Account Status Dialog")
    }
}
