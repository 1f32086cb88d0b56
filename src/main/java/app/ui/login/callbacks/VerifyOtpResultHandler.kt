/*
 * Drives the OTP screen from the state of the verify-OTP request. Loading disables Continue and
 * shows the progress bar, while Error restores both and may show a backend message. On Success
 * with a true status, it logs the join and saves the session synchronously. It then either shows a
 * non-cancelable disabled-account dialog or observes the data store to continue login. On a false
 * status, it flags the error and shows the typed code in an error field, and after 400 ms it
 * clears both fields and refocuses the input.
 */
package app.ui.login.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.billing.showDialogSafely
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.login.VerifyOtpResponse
import com.brirafen.app.ui.login.OtpFragment
import app.util.helpers.AppHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * OTP 검증 결과 처리 핸들러.
 *
 * ApiResponse 상태(Success/Error/Loading)에 따라 OTP 입력 필드, 에러 표시,
 * 프로그레스 바, 버튼 활성화 상태를 조정한다. 성공 시 Zendesk URL 저장,
 * 프로필 상태 분기(disabled 계정 처리) 등 로그인 후속 처리를 수행한다.
 * 검증에 실패하면 입력한 OTP를 잠시 에러 필드에 보여준 뒤 입력 필드를 초기화한다.
 */
class VerifyOtpResultHandler(
    private val fragment: OtpFragment,
) : (ApiResponse<*>) -> Unit {

    override fun invoke(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Error -> {
                fragment.binding.apply {
                    continueButton.isEnabled = true
                    progressBar.visibility = View.GONE
                }
                // Both conditions must hold; an is_backend_error of null counts as false, so no
                // message is shown.
                if (fragment.showErrorDialog && response.errorResponse.is_backend_error == true) {
                    val message = response.errorResponse.message
                    if (!message.isNullOrEmpty()) {
                        // The message is only checked for content here; the whole response is
                        // passed on for display.
                        AppHelpers.showConstraintLayoutError(
                            fragment.binding.root,
                            "binding.root",
                            response,
                            fragment.requireContext(),
                            fragment.binding.root
                        )
                    }
                }
            }

            is ApiResponse.Loading -> {
                // Loading disables Continue so the code cannot be submitted again while the
                // request runs.
                fragment.binding.continueButton.isEnabled = false
                fragment.binding.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success -> {
                // Any successful reply clears the stored timestamp and the OTP error flag, even
                // when status turns out false below.
                fragment.homeViewModel.timestamp = 0L
                fragment.homeViewModel.isOtpError = false
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.continueButton.isEnabled = true
                val verifyOtpResponse = response.data as VerifyOtpResponse
                // zendesk_url is stored whatever the status.
                fragment.homeViewModel.zendeskUrl = verifyOtpResponse.zendesk_url
                if (verifyOtpResponse.status) {
                    // The progress bar, hidden just above, is shown again while the session is
                    // saved and the next step starts.
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.eventLogger.logEvent("joined", true)
                    // runBlocking holds the calling thread until saveSession returns, so the
                    // session is stored before either branch below runs.
                    runBlocking { OtpSaveSessionCoroutine(fragment, verifyOtpResponse).saveSession() }

                    if (verifyOtpResponse.profile_state == "disabled") {
                        fragment.genericBottomDialog.apply {
                            // The dialog cannot be dismissed by back or outside taps, and Support
                            // is its only button.
                            isCancelable = false
                            title = "Your profile has been \ndisabled!"
                            message = (
                                "Your profile has been disabled temporarily as we have " +
                                        "noticed suspicious activity which violates our terms " +
                                        "of service.\n\n" +
                                        "We strongly encourage you to review your conduct " +
                                        "within the community. Any further contravention " +
                                        "will lead to permanent suspension of your profile."
                            )
                            buttonText = "Support"
                            onButtonClick = ZendeskOpenHandler(fragment)
                            showDialogSafely(fragment.childFragmentManager, "AccountDisabledDialog")
                        }
                    } else {
                        // Profiles that are not disabled continue through the data store's
                        // observed values, handled by OtpVerifyResponseHandler for the lifetime of
                        // the view.
                        fragment.dataStore.observeValue().observe(
                            fragment.viewLifecycleOwner,
                            LiveDataObserver(
                                OtpVerifyResponseHandler(fragment, verifyOtpResponse)
                            )
                        )
                    }
                } else {
                    fragment.homeViewModel.isFirstLaunch = true
                    fragment.apply {
                        binding.wrongOtpText.visibility = View.VISIBLE
                        binding.supportText.visibility = View.VISIBLE
                    }
                    fragment.homeViewModel.isOtpError = true
                    // The typed code is copied into errorOtp, which replaces otpInput on screen so
                    // the wrong code stays visible briefly.
                    val clickedText = fragment.binding.otpInput.text.toString()
                    fragment.binding.errorOtp.setText(clickedText)
                    fragment.binding.otpInput.visibility = View.GONE
                    fragment.binding.errorOtp.visibility = View.VISIBLE
                    // The coroutine is tied to the fragment's lifecycle; after 400 ms it clears
                    // both fields, swaps the views back and reopens the keyboard.
                    fragment.lifecycleScope.launch {
                        delay(400L)
                        fragment.binding.apply {
                            otpInput.setText("")
                            errorOtp.setText("")
                            otpInput.visibility = View.VISIBLE
                            errorOtp.visibility = View.GONE
                            val context: Context = fragment.requireContext()
                            try {
                                // The keyboard is shown only if the input actually takes focus;
                                // any failure is printed and ignored.
                                if (otpInput.requestFocus()) {
                                    val methodManager: InputMethodManager =
                                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    methodManager.showSoftInput(otpInput, InputMethodManager.SHOW_IMPLICIT)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
