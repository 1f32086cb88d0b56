/*
 * Runs the one-time-code screen: it shows the phone number, counts down to when a resend is
 * allowed, fills and submits the code when an SMS arrives, and verifies what the user types.
 * onViewCreated wires the views, starts the countdown and registers an SMS Retriever receiver,
 * which onDestroyView unregisters. The countdown deadline lives in the activity-scoped
 * homeViewModel.timestamp, so a recreated view resumes it rather than starting over. requestOtp
 * gathers device details, adds an App Check token when homeViewModel.isChecked is set, and hands
 * off to sendOtp. sendOtp restarts the countdown on success and retries once with a fresh token on
 * an unknown-ASN reply. submitOtp sends a four-character code to otpViewModel.verifyOtp.
 */
package com.brirafen.app.ui.login

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.navigation.directions.WebView
import app.billing.AppInfoProvider
import app.billing.EventLogger
import app.billing.displayMetrics
import app.billing.sendEmail
import app.billing.sharedCounter
import app.billing.sharedIndex
import app.billing.showDialogSafely
import app.billing.showToast
import app.ui.binding.OtpVerifyBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.TwoButtonDialogFragment
import app.ui.login.callbacks.ConfirmPhoneNumberClickListener
import app.ui.login.callbacks.OtpErrorHandler
import app.ui.login.callbacks.OtpFlagHandler
import app.ui.login.callbacks.OtpFragmentBase
import app.ui.login.callbacks.OtpIssueClickListener
import app.ui.login.callbacks.ResultObserver
import app.ui.login.callbacks.OtpTimerTickListener
import app.ui.login.callbacks.StateObserver
import app.ui.login.callbacks.VerifyOtpResultHandler
import app.util.helpers.AppHelpers

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.services.SmsBroadcastReceiver
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.OtpViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.ktx.Firebase
import com.neetho.app.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Several helper callbacks (flag, error, tick and click handlers) receive this fragment and call
 * back into its public members and fields.
 */
class OtpFragment : OtpFragmentBase(R.layout.otp_fragment) {
    lateinit var binding:OtpVerifyBinding
    lateinit var navController: NavController
    private lateinit var smsListener: SmsBroadcastReceiver
    private var sheetDialog :GenericBottomDialog?=null
    @JvmField var bottomSheet: TwoButtonDialogFragment?=TwoButtonDialogFragment()
    private val otpViewModel by viewModels<OtpViewModel>()
    val homeViewModel:HomeViewModel by activityViewModels()
    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var appInfo: AppInfoProvider
    @Inject
    lateinit var genericBottomDialog: GenericBottomDialog

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated.
        requireActivity().unregisterReceiver(smsListener)
    }

    /**
     * Filled in onViewCreated and used again by contactSupport, which writes it into the support
     * email body.
     */
    var fullPhoneNumber:String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = OtpVerifyBinding.bind(view)

        navController = NavHostFragment.findNavController(this)

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        homeViewModel.loadingState.observe(viewLifecycleOwner, StateObserver(OtpFlagHandler(this)))

        // Called once before any typing so that an empty field starts with the disabled, grey
        // button style.
        updateContinueButton()

        // Keeps everything from '+' onward in phoneCodeLabel, then adds countryName, which holds
        // the number. For example, the label "IN +91" with "9876543210" gives "+91 9876543210". A
        // label with no '+' makes indexOf return -1, and substring then throws.
        fullPhoneNumber = "${homeViewModel.phoneCodeLabel!!.substring(homeViewModel.phoneCodeLabel!!.indexOf('+'))} ${homeViewModel.countryName}"
        binding!!.phoneNumber.text = fullPhoneNumber
        binding!!.phoneNumber.setOnClickListener {
            // Tapping the number goes back to the previous destination so the user can edit it.
            navController.navigateUp()
        }

        binding!!.continueButton.setOnClickListener {
            submitOtp()
        }

        binding!!.resendButton.setOnClickListener(ConfirmPhoneNumberClickListener(this))

        binding!!.supportText.visibility = if(homeViewModel.showSupport) View.VISIBLE else View.GONE

        // The wrong-code hint shows only while isFirstLaunch is true. A successful resend in
        // sendOtp clears that flag.
        binding!!.wrongOtpText.visibility  = if(homeViewModel.isFirstLaunch) View.VISIBLE else View.GONE

        binding!!.supportText.setOnClickListener(OtpIssueClickListener(this))



        startResendTimer()

        try {


            // startSmsRetriever tells Play services to watch for an incoming SMS that matches the
            // app. A match is delivered as an SMS_RETRIEVED_ACTION broadcast to the receiver
            // below.
            val client = SmsRetriever.getClient(requireActivity())
            client.startSmsRetriever().addOnSuccessListener {
            }.addOnFailureListener {
            }
            println("started reciever")
            // On a match, the receiver puts the code in the field, submits it right away and hides
            // the keyboard. This means a code that arrives by SMS skips the continue button.
            smsListener = SmsBroadcastReceiver().apply {
                initOTPListener(object : SmsBroadcastReceiver.OTPReceiveListener {
                    override fun onOTPReceived(otp: String) {
                        // set OTP to edit text
                        binding!!.otpInput.text = SpannableStringBuilder(otp)

                        // auto submit the OTP to server to verify
                        submitOtp()

                        val imm =
                            requireContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding!!.otpInput.getWindowToken(), 0)
                    }

                    override fun onOTPTimeOut() {

                    }
                })
            }
            // The receiver is registered on the activity, and onDestroyView unregisters it from
            // there. It is exported because the broadcast comes from the Play services process,
            // not from this app.
            ContextCompat.registerReceiver(requireActivity(),
                smsListener,
                IntentFilter().apply { addAction(SmsRetriever.SMS_RETRIEVED_ACTION) }, ContextCompat.RECEIVER_EXPORTED)
        }catch (e:Exception){
            // Any failure while setting up the retriever or receiver is only printed, so the
            // screen still works with manual entry.
            e.printStackTrace()
        }

        // Focuses the field and asks for the keyboard so the user can type at once. SHOW_IMPLICIT
        // lets the system decline the request.
        binding!!.otpInput.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding!!.otpInput,InputMethodManager.SHOW_IMPLICIT)



        // Only afterTextChanged matters. It re-evaluates the button after every edit, including
        // the programmatic setText calls.
        binding!!.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Vacant Implementation
            }

            override fun afterTextChanged(s: Editable?) {
                updateContinueButton()
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Vacant Implementation
            }
        })
    }
    /**
     * When false, sendOtp hides the backend error banner but still hides the progress bar.
     */
    @JvmField var showErrorDialog = true
    /**
     * Limits the silent App Check retry in sendOtp to one per requestOtp call, and requestOtp
     * resets it each time.
     */
    private var unknownAsnRetried = false

    fun requestOtp(
        aesKey:String,
        aesIv:String,
        hasShown: Boolean
    ){
        // This can run from callbacks after the view is gone. It returns early rather than
        // touching a binding whose views are gone.
        if(view==null)
            return
        unknownAsnRetried = false
        val params = HashMap<String, Any?>()
        // Uses the same rule as onViewCreated: everything from '+' onward in phoneCodeLabel.
        val countryCode = homeViewModel.phoneCodeLabel!!.substring(homeViewModel.phoneCodeLabel!!.indexOf('+'))
        params["phone_code"] = countryCode
        params["mobile_number"] = homeViewModel.countryName
        // -1 means no list entry is selected, so the id is left out of the request.
        if (homeViewModel.selectedPhoneCodeIndex != -1) {
            params["phone_code_id"] = homeViewModel.selectedPhoneCodeIndex.toString()
        }

        val screenSize:MutableList<Int> = mutableListOf()
        screenSize.add(sharedIndex)
        screenSize.add(sharedCounter)
        val screenResolution:MutableList<Int> = mutableListOf()
        val constant = displayMetrics.density
        // Both values are scaled by display density. For example, 360 and 800 at a density of 3.0
        // become 1080 and 2400, and toInt truncates any fraction.
        screenResolution.add((sharedIndex * constant).toInt())
        screenResolution.add((sharedCounter * constant).toInt())
        
        val locale = Locale.getDefault().language
        val timezoneName = TimeZone.getDefault().id.toString()
        // Despite its key name, this map holds brand, manufacturer plus model, and the OS release,
        // with no processor details.
        val cpuInfo = HashMap<String,Any>().apply {
            this["device_model"] = Build.BRAND
            this["device_name"] = "${Build.MANUFACTURER} ${Build.MODEL}"
            this["system_name"] = "Android"
            this["system_version"] = Build.VERSION.RELEASE
        }
        val fontName = "TT-Commons"

        params["language"] = locale
        params["timezone"] = timezoneName
        params["font_name"] = fontName
        params["screen_size"] = screenSize
        params["screen_resolution"] = screenResolution
        params["cpu_info"] = cpuInfo

        // Either branch ends in exactly one sendOtp call. A token is added only when getToken
        // succeeds, and a failed fetch still sends the request without it. Passing true forces a
        // fresh token.
        if (homeViewModel.isChecked) {
            Firebase.appCheck.getToken(true)
                .addOnSuccessListener {
                    params["app_check_device_token"] = it.token
                    sendOtp(params, aesKey, aesIv, hasShown)
                }.addOnFailureListener {
                    sendOtp(params, aesKey, aesIv, hasShown)
                }
        } else {
            sendOtp(params, aesKey, aesIv, hasShown)
        }
    }

    fun sendOtp(params: HashMap<String, Any?>, aesKey: String, aesIv: String, hasShown: Boolean){
        // If no view exists, value is null and nothing is sent. Each call attaches a new observer
        // to a new flow.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            otpViewModel.sendOtp(params, aesKey, aesIv, hasShown).asLiveData().observe(owner) { response ->
                when (response) {
                    is ApiResponse.Error -> {
                        binding!!.progressBar.visibility = View.GONE
                        // An error banner appears only when showErrorDialog is set, the error is
                        // flagged as a backend error, and its message is non-empty.
                        if(showErrorDialog && response.errorResponse.is_backend_error){
                            if (!response.errorResponse.message.isNullOrEmpty()){
                                AppHelpers.showConstraintLayoutError(binding!!.root, "binding.root", response,requireContext(),binding!!.root)
                            }
                        }
                    }
                    is ApiResponse.Loading -> {
                        binding!!.progressBar.visibility = View.VISIBLE
                    }
                    is ApiResponse.Success -> {
                        binding!!.progressBar.visibility = View.GONE
                        // On success, clearing the field disables the button. Resetting timestamp
                        // to 0 makes startResendTimer compute a new 60-second deadline rather than
                        // reuse the old one.
                        if (response.data!!.status) {
                            binding!!.otpInput.setText("")
                            homeViewModel.isFirstLaunch = false
                            homeViewModel.timestamp = 0L
                            startResendTimer()

                        } else {
                            // Storing the flag makes the next requestOtp fetch an App Check token
                            // up front.
                            homeViewModel.isChecked =
                                response.data!!.is_unknown_asn
                            // This is the first unknown-ASN reply with no message: the request is
                            // sent again with a fresh token. return@observe ends this callback, so
                            // neither the dialog nor the toast appears for this reply.
                            if (response.data!!.is_unknown_asn && response.data!!.message.isNullOrEmpty() && !unknownAsnRetried) {
                                unknownAsnRetried = true
                                Firebase.appCheck.getToken(true).addOnSuccessListener {
                                    params["app_check_device_token"] = it.token
                                    sendOtp(params, aesKey, aesIv, hasShown)
                                }.addOnFailureListener {
                                    sendOtp(params, aesKey, aesIv, hasShown)
                                }
                                return@observe
                            } else if (response.data!!.is_unknown_asn) {

                                // An unknown-ASN reply with a message, or any unknown-ASN reply
                                // after the retry, is shown in the injected bottom dialog. A null
                                // message shows as empty text.
                                with(genericBottomDialog){
                                    title = "Oops!"
                                    message = response.data!!.message?:""
                                    buttonText = "Ok"
                                    showDialogSafely(childFragmentManager,"unknown asn")
                                }

                            } else {
                                // Any other failed status shows its message as a toast, or an
                                // empty toast if there is none.
                                showToast(response.data?.message?:"")
                            }
                        }
                    }
                }
            }
        }
    }


    fun updateContinueButton() {
        val otpField = binding!!.otpInput
        // More than three characters counts as complete. "123" keeps the button disabled and
        // "1234" enables it.
        val fieldOtpCompleted = otpField.text.length > 3

        binding!!.continueButton.apply {

            if (fieldOtpCompleted) {
                setBackgroundResource(R.drawable.background_accent_radius_100)
                // The two app names checked here get white text and a white arrow. Every other
                // build gets black text and the default arrow.
                if(context.getString(R.string.app_name) != "Neetho" && context.getString(R.string.app_name) != "Anbe"){
                    setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                    setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_next_arrow,0)
                }else{
                    setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                    setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_right_white,0)
                }
                isEnabled=true
            } else {
                setTextColor(ContextCompat.getColor(requireContext(),R.color.c_eight))
                setBackgroundResource(R.drawable.background_grey_radius_100)
                setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_right_grey,0)
                isEnabled=false
            }
        }
    }

    fun startResendTimer(){

        // This updates the wrong-code hint again, because sendOtp calls this after clearing
        // isFirstLaunch.
        binding!!.wrongOtpText.visibility = if(homeViewModel.isFirstLaunch) View.VISIBLE else View.GONE

        // The resend button stays hidden while the countdown runs. Showing it again is left to
        // OtpTimerTickListener.
        binding!!.resendButton.visibility = View.GONE
        binding!!.timer.visibility = View.VISIBLE

        val counter = binding!!.timer
        // A timestamp of 0 means no deadline is set yet. For example, if elapsedRealtime is 500000
        // ms, the deadline becomes 560000. Otherwise the stored deadline is reused, so leaving and
        // reopening the screen does not extend the wait.
        if(homeViewModel.timestamp==0L) {
            val totalTime: Long = 60000
            homeViewModel.timestamp = totalTime + SystemClock.elapsedRealtime()
        }
        // The chronometer measures against this base. Because the base is a future elapsedRealtime
        // value, the time shown counts toward it.
        counter.base=homeViewModel.timestamp
        println("CountdownTimer:-"+counter.base)
        counter.onChronometerTickListener= OtpTimerTickListener(this, counter)
        counter.start()
    }

    /**
     * With no support URL, this composes an email. With a URL, it opens the URL in the WebView
     * destination.
     */
    fun contactSupport(subject:String,isUnknownAsnIssue:Boolean){
        val url = homeViewModel.zendeskUrl
        if (url.isNullOrEmpty()){
            // Without an explicit locale, SimpleDateFormat uses the device default, so the month
            // abbreviation follows the device language.
            val date = SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().time)
                val emailBody =StringBuilder().apply {
                    // The phone number goes into the body only for unknown-ASN reports. The
                    // diagnostic lines are added in every case.
                    if(isUnknownAsnIssue)
                        append("My phone number : ").append(fullPhoneNumber).append(' ')
                }.append("\n\n\n\nDo not erase the information below -\n")
                    .append("\n${"App version : ${appInfo.getAppVersion()}"}")
                    .append("\nAndroid version : ${Build.VERSION.SDK_INT}")
                    .append("\nDevice : ${appInfo.getDeviceName()}")
                    .append("\nDate : $date")
                    .toString()
                sendEmail(requireContext(),subject, emailBody, getString(R.string.team_email))
        }else{
            navController.navigate(WebView(url))
        }
    }

    /**
     * This is reached from the continue button and from the SMS receiver. It hides the keyboard
     * first, and any failure there is only printed.
     */
    fun submitOtp(){

        val otpEnteredByUser= binding!!.otpInput.text.toString().trim()
        val countryCode = homeViewModel.countryName
        val context = requireContext()
        val otpField = binding!!.otpInput
        // hide the keyboard before submitting
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(otpField.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val adjustParams = HashMap<String,String>()


        println("Adjust id ${homeViewModel.email}")
        println("AD id ${homeViewModel.lastName}")


        // Both values must be non-empty. They are sent before the code check and do not depend on
        // whether the code is valid, so every submit with them present sends this update again.
        if(!homeViewModel.email.isNullOrEmpty() && !homeViewModel.lastName.isNullOrEmpty()) {
            homeViewModel.email?.let {
                adjustParams["adjust_id"] = it
            }
            homeViewModel.lastName?.let {
                adjustParams["gps_adid"] = it
            }
            otpViewModel.updateAdjust(adjustParams)
                .asLiveData().observe(viewLifecycleOwner,
                    ResultObserver(OtpErrorHandler(this))
                )
        }

        // 4 => otp length
        if (otpEnteredByUser.length == 4) {
            // Only a trimmed code of exactly four characters is sent. A five-character entry
            // enables the button but sends nothing.
            val params = HashMap<String, String?>()
            params["mobile_number"] = countryCode
            params["otp"] = otpEnteredByUser
            params["phone_code"] = homeViewModel.phoneCodeLabel!!.substring(homeViewModel.phoneCodeLabel!!.indexOf('+'))
            // As in requestOtp, -1 means no phone code id is sent.
            if (homeViewModel.selectedPhoneCodeIndex != -1){
                params["phone_code_id"]  = homeViewModel.selectedPhoneCodeIndex.toString()
            }
            // VerifyOtpResultHandler receives this fragment and handles the verification result.
            otpViewModel.verifyOtp(params).asLiveData().observe(viewLifecycleOwner,VerifyOtpResultHandler(this))
        }
    }
}
