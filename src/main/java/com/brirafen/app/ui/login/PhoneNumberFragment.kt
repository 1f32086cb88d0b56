package com.brirafen.app.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment

import app.billing.EventLogger
import app.billing.showDialogSafely
import app.billing.showToast
import app.ui.binding.PhoneNumberBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.ListDialogFragment
import app.ui.login.callbacks.CountryCodeClickListener
import app.ui.login.callbacks.CredentialResultCallback
import app.ui.login.callbacks.HiltBaseFragment
import app.ui.login.callbacks.PhoneNumberFailureListener
import app.ui.login.callbacks.PhoneNumberLiveDataObserver
import app.ui.login.callbacks.PhoneNumberObserver
import app.ui.login.callbacks.PhoneNumberSuccessListener
import app.ui.login.callbacks.PhoneResponseHandler
import app.ui.login.callbacks.PhoneSendWithTokenHandler
import app.ui.login.callbacks.PhoneSubmitFailureListener
import app.ui.login.callbacks.PhoneVerifyFlagHandler
import app.ui.login.callbacks.RemoteConfigCompleteListener
import app.ui.login.callbacks.SendOtpClickListener
import app.util.helpers.AppHelpers

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.PhoneNumberViewModel
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.neetho.app.R

import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Phone number entry: the country code (list from getPhoneCodes, picked in a list dialog), the
 * number (typed, or taken from the phone-number hint), and the OTP request. The request keys come
 * from Remote Config, racing a 15 s timer that falls back to the built-in pair; an App Check token
 * goes with the request once the server has reported an unknown ASN. A sent code opens the OTP
 * screen, which reads the number from homeViewModel.countryName.
 */
class PhoneNumberFragment : HiltBaseFragment(R.layout.phone_number_fragment) {
    lateinit var binding: PhoneNumberBinding
    lateinit var genericListDialog: ListDialogFragment
    private val viewModel by viewModels<PhoneNumberViewModel>()
    val homeViewModel: HomeViewModel by activityViewModels()
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var dataStore: DataStore

    /**
     * Follows the connection state (homeViewModel.loadingState): while false, taps are ignored and
     * request errors are not shown.
     */
    @JvmField
    var phoneVerifyFlag = true

    /** The phone-number hint is offered once per screen. */
    private var hintShown = false

    @Suppress("UNCHECKED_CAST")
    private val hintLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        CredentialResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PhoneNumberBinding.bind(view)
        genericListDialog = ListDialogFragment()

        homeViewModel.loadingState.observe(viewLifecycleOwner, PhoneNumberObserver(PhoneVerifyFlagHandler(this)))

        binding.phoneCodeTv.text = homeViewModel.phoneCodeLabel
        binding.phoneCodeTv.setOnClickListener(CountryCodeClickListener(this))
        binding.phoneNumberContinueBtn.setOnClickListener(SendOtpClickListener(this))

        viewModel.getPhoneCodes().asLiveData()
            .observe(viewLifecycleOwner, PhoneNumberLiveDataObserver(PhoneResponseHandler(this)))

        if (!hintShown) {
            hintShown = true
            requestPhoneNumberHint()
        }
    }

    /** Offers the numbers on the device; a picked one is sent at once (CredentialResultCallback). */
    private fun requestPhoneNumberHint() {
        try {
            val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
            val intent = Credentials.getClient(requireActivity()).getHintPickerIntent(hintRequest)
            hintLauncher.launch(IntentSenderRequest.Builder(intent.intentSender).build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the OTP request for params: Remote Config's "aes"/"iv" if it answers first
     * (RemoteConfigCompleteListener), else the built-in pair when the 15 s timer ends.
     */
    fun sendPhoneNumber(params: HashMap<String, Any>) {
        val makeApiCall = Ref.BooleanRef()
        makeApiCall.element = true
        val firebaseCountDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                makeApiCall.element = false
                requestPhoneOtp(params, "iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true)
            }
        }
        firebaseCountDownTimer.start()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
        AppHelpers.runTask(remoteConfig, settings)
            .addOnCompleteListener(RemoteConfigCompleteListener(makeApiCall, firebaseCountDownTimer, remoteConfig, this, params))
    }

    private var unknownAsnRetried = false

    /** Adds an App Check token when the server asked for one (homeViewModel.isChecked), then sends. */
    fun requestPhoneOtp(params: HashMap<String, Any>, aesKey: String, aesIv: String, isBackupKey: Boolean) {
        if (view == null)
            return
        unknownAsnRetried = false
        if (homeViewModel.isChecked) {
            Firebase.appCheck.getToken(true)
                .addOnSuccessListener(PhoneNumberSuccessListener(PhoneSendWithTokenHandler(params, this, aesKey, aesIv, isBackupKey)))
                .addOnFailureListener(PhoneNumberFailureListener(params, this, aesKey, aesIv, isBackupKey))
        } else {
            sendOtp(params, aesKey, aesIv, isBackupKey)
        }
    }

    fun sendOtp(params: HashMap<String, Any>, aesKey: String, aesIv: String, isBackupKey: Boolean) {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        viewModel.sendOtp(params, aesKey, aesIv, isBackupKey).asLiveData().observe(owner) { response ->
            when (response) {
                is ApiResponse.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is ApiResponse.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.phoneNumberContinueBtn.isEnabled = true
                    if (phoneVerifyFlag && response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                        AppHelpers.showRelativeLayoutError(binding.root, "binding.root", response, requireContext(), binding.root)
                    }
                }
                is ApiResponse.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.phoneNumberContinueBtn.isEnabled = true
                    val data = response.data!!
                    if (data.status) {
                        // A new code: the OTP screen starts a fresh resend timer for this number.
                        homeViewModel.countryName = (params["mobile_number"] ?: params["phone_number"]).toString()
                        homeViewModel.timestamp = 0L
                        homeViewModel.isFirstLaunch = false
                        AppHelpers.navigateTo(NavHostFragment.findNavController(this), R.id.sendOtp, null)
                    } else {
                        // The next request carries an App Check token only after an unknown-ASN answer.
                        homeViewModel.isChecked = data.is_unknown_asn
                        if (data.is_unknown_asn && data.message.isNullOrEmpty() && !unknownAsnRetried) {
                            unknownAsnRetried = true
                            Firebase.appCheck.getToken(true)
                                .addOnSuccessListener(PhoneNumberSuccessListener(PhoneSendWithTokenHandler(params, this, aesKey, aesIv, isBackupKey)))
                                .addOnFailureListener(PhoneSubmitFailureListener(params, this, aesKey, aesIv, isBackupKey))
                        } else if (data.is_unknown_asn) {
                            GenericBottomDialog("Oops!", data.message ?: "", "Ok")
                                .showDialogSafely(childFragmentManager, "unknown asn")
                        } else {
                            showToast(data.message ?: "")
                        }
                    }
                }
            }
        }
    }
}
