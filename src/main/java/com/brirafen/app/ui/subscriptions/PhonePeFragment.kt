/*
 * Runs a subscription checkout screen that takes payment by UPI ID, by an installed UPI app or by
 * other listed options, and moves between six layouts by toggling their visibility. A UPI ID is
 * verified through PhonePeViewModel. initiatePayment then requests payment fields and leaves a
 * callback on HomeViewModel; any intent passed to that callback is launched for a result, and the
 * payment status is polled on return. LiveData observers drive the processing, approval, success,
 * pending and failed screens. Back presses and some option taps go through updateLayoutState,
 * which either steps back one layout or pops the screen after telling the purchase screen where to
 * resume.
 */
package com.brirafen.app.ui.subscriptions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.neetho.app.R
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.PhonePeViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPhonePeBinding
import dialogs.CancelTransactionBottomSheetDialog
import dialogs.OpenUpiAppBottomSheetDialog
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject
import phonepe.PhonePeFragmentArgs
import app.billing.EventLogger
import app.billing.showDialogSafely
import app.util.helpers.AppHelpers

@AndroidEntryPoint
class PhonePeFragment : Fragment(R.layout.fragment_phonepe) {
    /**
     * Currency symbol plus display amount, set in initData and reused on the status screen.
     */
    private var amountText: String? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set from retryAllowed; while true, back on the status screen returns to the payment options
     * instead of closing the screen.
     */
    private var retryPending = false
    /**
     * Trimmed UPI ID from the last Verify and Pay tap, shown on the pending or failed screen; null
     * until that button is tapped.
     */
    private var pendingUpiId: String? = null

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var cancelTransactionBottomSheetDialog: CancelTransactionBottomSheetDialog

    @Inject
    lateinit var openUpiAppBottomSheetDialog: OpenUpiAppBottomSheetDialog

    private var _binding: FragmentPhonePeBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    lateinit var navController: NavController

    private val homeViewModel: HomeViewModel by activityViewModels()
    private val phonePeViewModel: PhonePeViewModel by viewModels()
    private val navArgs: PhonePeFragmentArgs by navArgs()
    /**
     * Raw amount and ISO currency code used for purchase logging; holds "0" until initData
     * replaces it.
     */
    private var amountAndCurrency: Pair<String, String> = Pair("0", "INR")

    /**
     * Bound to the main looper, so status checks start on the main thread, where the LiveData
     * observers also run.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())
    /**
     * Caps the number of status checks; each run of pollingRunnable spends one attempt.
     */
    private var pollAttemptsLeft = 3

    private val pollingRunnable = Runnable {
        pollAttemptsLeft--
        phonePeViewModel.checkPaymentStatus(hashMapOf("id" to navArgs.id.toString()))
    }
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Shows the failed screen when run; onDestroyView removes any run still queued.
     */
    private val timeoutRunnable = Runnable {
        handlePaymentFailure()
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment reaches STARTED; the result code and data are ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Checks the payment status after returning from the UPI app
            pollingHandler.post(pollingRunnable)
        }

    // Handles back navigation depending on which payment step is on screen
    private fun updateLayoutState() {
        // Branches are tried in order, so the UPI entry step wins over processing and processing
        // wins over the status screen; only when none matches does the screen close.
        val enterUpiVisible = binding.layoutEnterUpi.visibility == View.VISIBLE
        val optionsLayout = binding.layoutPaymentOptions
        val upiIdEditText = binding.enterUpiId
        val processingLayout = binding.layoutPaymentProcessing
        val statusLayout = binding.layoutTransactionPendingFailed

        when {
            enterUpiVisible -> handleAnyLayoutVisible(optionsLayout, upiIdEditText)

            // While a payment is processing, back only asks for confirmation; confirming in the
            // sheet pops the screen.
            processingLayout.visibility == View.VISIBLE -> showCancelBottomSheet()

            // The status screen returns to the options only if the last retryAllowed value was
            // true; otherwise back falls through and closes the screen.
            statusLayout.visibility == View.VISIBLE && retryPending ->
                setupPaymentRetry(optionsLayout, upiIdEditText)

            else -> {
                // Without a subscription, source 0 gives 2 and source 1 gives 1; with one, only
                // source 1 gives 1; anything else stays 0. For example, no subscription with
                // source 0 hands 2 to the purchase screen.
                var navigationState = 0

                if (!homeViewModel.hasSubscription)
                {
                    if (navArgs.source == 0) navigationState = 2
                    else if (navArgs.source == 1) navigationState = 1
                }
                else
                {
                    if (navArgs.source == 1) navigationState = 1
                }

                // Skipped when HomeViewModel holds no purchase screen; otherwise the stored screen
                // is cast to BuySubscriptionFragment to receive the state before the pop.
                homeViewModel.buySubscriptionScreen?.let {
                    (it as BuySubscriptionFragment).pendingNavigationState = navigationState
                }
                navController.popBackStack()
            }
        }
    }

    private fun handleAnyLayoutVisible(
        optionsLayout: View,
        upiEditText: EditText
    ) {
        // Hides the keyboard opened for the UPI field, then returns to the options.
        hideKeyboard(requireContext(), upiEditText)
        updateLayoutVisibility(optionsLayout, binding.layoutEnterUpi)
    }

    /**
     * Shared by the back and retry paths; shows only the payment options, and the enterUpiLayout
     * argument is hidden along with the other steps.
     */
    private fun updateLayoutVisibility(
        optionsLayout: View,
        enterUpiLayout: View,
    ) {
        optionsLayout.visibility = View.VISIBLE
        enterUpiLayout.visibility = View.GONE
        binding.layoutPaymentProcessing.visibility = View.GONE
        binding.layoutApprovePayment.visibility = View.GONE
        binding.layoutTransactionPendingFailed.visibility = View.GONE
        binding.layoutPaymentSuccess.visibility = View.GONE
    }

    private fun setupPaymentRetry(
        optionsLayout: View,
        upiEditText: EditText
    ) {
        // Cleared so that a later status screen allows retry only once retryAllowed reports true
        // again.
        retryPending = false
        hideKeyboard(requireContext(), upiEditText)
        updateLayoutVisibility(optionsLayout, binding.layoutEnterUpi)
    }

    private fun initializeView() {
        observeViewModel()
        initData()
        setClickListeners()
        // The scan result is returned so setUI can hide the UPI app row when no app was found.
        val upiApps = showInstalledUpiApps()
        setUI(upiApps.isNotEmpty())
    }

    private fun observeViewModel() {
        phonePeViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        phonePeViewModel.paymentSuccess.observe(viewLifecycleOwner) {
            if (it) logPurchase()
        }
        // Moves to the processing step and starts the first status check straight away.
        phonePeViewModel.paymentProcessing.observe(viewLifecycleOwner) {
            if (it) {
                binding.layoutPaymentOptions.visibility = View.GONE
                binding.layoutEnterUpi.visibility = View.GONE
                binding.layoutPaymentProcessing.visibility = View.VISIBLE
                binding.layoutApprovePayment.visibility = View.GONE
                binding.layoutTransactionPendingFailed.visibility = View.GONE
                binding.layoutPaymentSuccess.visibility = View.GONE
                pollingHandler.post(pollingRunnable)
            }
        }
        phonePeViewModel.paymentFailed.observe(viewLifecycleOwner) {
            if (it) handlePaymentFailure()
        }
        phonePeViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // A valid ID starts the payment; an invalid one shows the error text, which the field's
        // text watcher hides on the next edit.
        phonePeViewModel.isUpiIdValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid) initiatePayment()
            else binding.tvUpiError.visibility = View.VISIBLE
        }
        // Each pending answer repolls at once while attempts remain. Starting from 3, the checks
        // leave 2, 1 and then 0, so a third pending answer shows the pending screen instead of
        // polling again.
        phonePeViewModel.paymentStillPending.observe(viewLifecycleOwner) {
            if (it) {
                // If no UPI ID was entered, as when paying through an app, the ID is shown
                // empty.
                if (pollAttemptsLeft > 0) pollingHandler.post(pollingRunnable)
                else showPaymentStatus(pendingUpiId.orEmpty(), true)
            }
        }
        phonePeViewModel.transactionCancelled.observe(viewLifecycleOwner) {
            if (it) navigateToMainScreen()
        }
        // Switches to the approve-payment step with the other five layouts hidden.
        phonePeViewModel.approvalRequested.observe(viewLifecycleOwner) {
            if (it) {
                binding.layoutPaymentOptions.visibility = View.GONE
                binding.layoutEnterUpi.visibility = View.GONE
                binding.layoutPaymentProcessing.visibility = View.GONE
                binding.layoutApprovePayment.visibility = View.VISIBLE
                binding.layoutTransactionPendingFailed.visibility = View.GONE
                binding.layoutPaymentSuccess.visibility = View.GONE
            }
        }
        phonePeViewModel.retryAllowed.observe(viewLifecycleOwner) {
            retryPending = it
        }
    }

    private fun setClickListeners() {
        with(binding)
        {
            // Back, card, wallet and net banking taps all run the same step-back logic in
            // updateLayoutState.
            ivBack.setOnClickListener {
                updateLayoutState()
            }

            // Consumes clicks so they don't reach the views below
            layoutEnterUpiContent.setOnClickListener { }

            // Clearing the text also fires the text watcher, which hides this clear icon because
            // the field is now empty.
            ivClearUpiId.setOnClickListener {
                enterUpiId.setText("")
                hideKeyboard(requireContext(), enterUpiId)
            }

            layoutUpiIdOption.setOnClickListener {
                showEnterUpiLayout()
            }

            layoutCardOption.setOnClickListener {
                updateLayoutState()
            }

            layoutWalletOption.setOnClickListener {
                updateLayoutState()
            }

            layoutNetBankingOption.setOnClickListener {
                updateLayoutState()
            }

            btnVerifyAndPay.setOnClickListener {
                // Stored before verification so the status screen can show the ID later; the
                // verification result comes back through isUpiIdValid.
                pendingUpiId = enterUpiId.text.toString().trim()
                hideKeyboard(requireContext(), enterUpiId)
                phonePeViewModel.verifyUpiId(pendingUpiId.toString())
            }

            // Uses primaryDark unless the package_name string equals either of the two listed
            // names, in which case it uses white; showPaymentStatus makes the same choice.
            val themeColor: Int = ResourcesCompat.getColor(
                resources,
                if (resources.getString(R.string.package_name) != "Neetho" && resources.getString(
                        R.string.package_name
                    ) != "Anbe"
                ) R.color.primaryDark else R.color.white,
                null
            )

            btnPayUpi.setTextColor(themeColor)
            tvPayUsingUpiId.setTextColor(themeColor)
            tvEnterUpiTitle.setTextColor(themeColor)

            // Goes straight to initiatePayment with no ID verification, the same call a valid ID
            // leads to.
            btnPayUpi.setOnClickListener {
                initiatePayment()
            }

            enterUpiId.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every edit resets the error and colour state: the clear icon shows only for
                // non-empty text, the error is hidden and the text returns to themeColor.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    ivClearUpiId.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvUpiError.visibility = View.GONE
                    enterUpiId.setTextColor(themeColor)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun setUI(hasUpiApps: Boolean) {

        // Only the exact string "phonepe" hides the card, net banking and wallet options; the UPI
        // ID option always shows.
        val paymentMethod = navArgs.paymentMethod
        val phonePeSelected = paymentMethod == "phonepe"

        binding.layoutUpiApps.visibility = if (hasUpiApps) View.VISIBLE else View.GONE
        binding.layoutUpiIdOption.visibility = View.VISIBLE
        binding.layoutCardOption.visibility = if (!phonePeSelected) View.VISIBLE else View.GONE
        binding.layoutNetBankingOption.visibility = if (!phonePeSelected) View.VISIBLE else View.GONE
        binding.layoutWalletOption.visibility = if (!phonePeSelected) View.VISIBLE else View.GONE
    }

    private fun initData() {
        // navArgs.amount is kept raw so BigDecimal can parse it at purchase time, while
        // displayAmount is only shown. The symbol depends on the default locale; for example, a
        // displayAmount of 199 reads ₹199 where that symbol is used.
        amountAndCurrency = Pair(navArgs.amount.toString(), "INR")
        amountText = Currency.getInstance("INR").symbol + navArgs.displayAmount
        binding.tvAmount.text = amountText
        val verificationText = "Verify and Pay $amountText"
        binding.btnVerifyAndPay.text = verificationText
        binding.tvUpiAmount.text = amountText
    }

    private fun showInstalledUpiApps(): List<ResolveInfo> {
        // Find the apps installed that can handle the UPI deep link scheme
        val upiIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("upi://mandate")
        }

        // MATCH_DEFAULT_ONLY limits the results to activities that accept CATEGORY_DEFAULT, which
        // implicit intents passed to startActivity require.
        val resolveInfoList = requireContext().packageManager
            .queryIntentActivities(upiIntent, PackageManager.MATCH_DEFAULT_ONLY)

        if (resolveInfoList.isNotEmpty()) {
            binding.layoutUpiApps.visibility = View.VISIBLE
            resolveInfoList.forEach { resolveInfo ->
                val appIcon = resolveInfo.loadIcon(requireContext().packageManager)
                var packageName: String = resolveInfo.activityInfo.packageName

                // Inflated against flexUpiApps for its layout params but attached only by the
                // addView call below.
                val appIconLayout = layoutInflater.inflate(
                    R.layout.item_upi_apps,
                    binding.flexUpiApps,
                    false
                )
                appIconLayout.findViewById<ImageView>(R.id.appIconImageView).setImageDrawable(appIcon)
                // Each tile hands its own icon and package name to the single shared injected
                // dialog before showing it.
                appIconLayout.setOnClickListener {
                    openUpiAppBottomSheetDialog.setUpiApp(appIcon, packageName)
                    openUpiAppBottomSheetDialog.showDialogSafely(childFragmentManager, "Open UPI app bottom sheet dialog")
                }

                binding.flexUpiApps.addView(appIconLayout)
            }
        } else {
            binding.layoutUpiApps.visibility = View.GONE
        }
        return resolveInfoList
    }

    /**
     * Resets the UPI entry step on every open, with an empty field, no error or clear icon and
     * primaryDark text, then shows that step alone.
     */
    @Suppress("DEPRECATION")
    private fun showEnterUpiLayout()
    {
        binding.enterUpiId.setText("")
        binding.tvUpiError.visibility = View.GONE
        val textColor: Int = requireActivity().resources.getColor(R.color.primaryDark)
        binding.enterUpiId.setTextColor(textColor)
        binding.ivClearUpiId.visibility = View.GONE
        binding.layoutPaymentOptions.visibility = View.GONE
        binding.layoutEnterUpi.visibility = View.VISIBLE
        binding.layoutPaymentProcessing.visibility = View.GONE
        binding.layoutApprovePayment.visibility = View.GONE
        binding.layoutTransactionPendingFailed.visibility = View.GONE
        binding.layoutPaymentSuccess.visibility = View.GONE
    }

    private fun showCancelBottomSheet()
    {
        // Callbacks are reassigned on every open because the dialog is a shared injected instance;
        // confirming closes the screen and dismissing does nothing.
        cancelTransactionBottomSheetDialog.onConfirm = { navigateToMainScreen() }
        cancelTransactionBottomSheetDialog.onDismiss = { }
        cancelTransactionBottomSheetDialog.showDialogSafely(childFragmentManager, "Cancel Transaction bottom sheet dialog")
    }

    private fun navigateToMainScreen()
    {
        navController.popBackStack()
    }

    private fun initiatePayment() {
        // Leaves a launcher callback on the shared HomeViewModel, then requests payment fields for
        // this order id; any intent given to the callback starts through activityLauncher, whose
        // result starts polling.
        homeViewModel.onPhonePeIntentReady = { intent -> activityLauncher.launch(intent) }
        val fields = hashMapOf("id" to navArgs.id.toString())
        phonePeViewModel.getPhonePeFields(fields)
    }

    private fun handlePaymentFailure()
    {
        // A running timer is stopped and cleared before the failed screen shows.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        showPaymentStatus(pendingUpiId.orEmpty(), false)
    }

    private fun logPurchase()
    {
        // The view model is told first, before any logging that might throw.
        phonePeViewModel.onPaymentCompleted()

        // Logging failures, such as an amount BigDecimal cannot parse or an unknown currency code,
        // are caught so the success screen below still shows.
        try {
            eventLogger.logEvent("purchases", true)
            val bigDecimalValue =
                BigDecimal(amountAndCurrency.first)
            // Get the currency instance using the ISO 4217 currency code
            val currencyInstance = Currency.getInstance(
                amountAndCurrency.second
            )

            // Skipped when facebookLogger is null.
            eventLogger.facebookLogger?.logPurchase(
                bigDecimalValue,
                currencyInstance
            )
        }catch (e:Exception)
        {
            AppHelpers.logError(e, "PhonePeFragment")
            Log.e("logPurchaseEvent", e.message.toString())
        }

        binding.layoutPaymentOptions.visibility = View.GONE
        binding.layoutEnterUpi.visibility = View.GONE
        binding.layoutPaymentProcessing.visibility = View.GONE
        binding.layoutApprovePayment.visibility = View.GONE
        binding.layoutTransactionPendingFailed.visibility = View.GONE
        binding.layoutPaymentSuccess.visibility = View.VISIBLE
    }

    /**
     * Fills the shared pending-or-failed layout; only the title and message differ between the two
     * cases.
     */
    private fun showPaymentStatus(upiId: String, isPending: Boolean) {

        binding.layoutPaymentOptions.visibility = View.GONE
        binding.layoutEnterUpi.visibility = View.GONE
        binding.layoutPaymentProcessing.visibility = View.GONE
        binding.layoutApprovePayment.visibility = View.GONE
        binding.layoutTransactionPendingFailed.visibility = View.VISIBLE
        binding.layoutPaymentSuccess.visibility = View.GONE
        binding.tvStatusAmount.text = amountText

        if (isPending) {
            binding.tvStatusTitle.text = "Payment\npending"
            binding.tvStatusMessage.text = "Your payment is being processed. We'll notify you once it's complete."
            binding.tvStatusUpiId.text = upiId
            binding.btnTryAgain.text = "Try Again"
        } else {
            binding.tvStatusTitle.text = "Payment\nfailed"
            binding.tvStatusMessage.text = "Oops! Your payment couldn't be completed. Please try again."
            binding.tvStatusUpiId.text = upiId
            binding.btnTryAgain.text = "Try Again"
        }

        val themeColor: Int = ResourcesCompat.getColor(
            resources,
            if (resources.getString(R.string.package_name) != "Neetho" && resources.getString(R.string.package_name) != "Anbe") R.color.primaryDark else R.color.white,
            null
        )

        // The listener is replaced on each call, so isPending is the value from the most recent
        // status shown.
        with(binding.btnTryAgain) {
            setTextColor(themeColor)
            setOnClickListener {
                binding.layoutPaymentOptions.visibility = View.VISIBLE
                binding.layoutEnterUpi.visibility = View.GONE
                binding.layoutPaymentProcessing.visibility = View.GONE
                binding.layoutApprovePayment.visibility = View.GONE
                binding.layoutTransactionPendingFailed.visibility = View.GONE
                binding.layoutPaymentSuccess.visibility = View.GONE
                // After a pending payment, retrying also offers to cancel it; confirming closes
                // the screen.
                if (isPending)
                {
                    showCancelBottomSheet()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any queued timeout before the binding is cleared, because a timeout run reads
        // the binding through showPaymentStatus.
        timeoutHandler.removeCallbacks(timeoutRunnable)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        _binding = null
    }

    override fun onResume()
    {
        super.onResume()
        val window: Window = requireActivity().window
        // Dark status-bar icons over a white bar, reapplied on each resume.
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        requireActivity().window.statusBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        _binding = FragmentPhonePeBinding.bind(view)
        navController = findNavController()
        initializeView()
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                AppHelpers.logError(e, "PhonePeFragment")
                e.printStackTrace()
            }
        }
    }
}
