/*
 * Watches the text of an OtpView and hides the soft keyboard once the entered length equals the
 * view's otpLength. Only onTextChanged does any work; the before and after callbacks are empty.
 */
package app.billing.otp

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.brirafen.app.utils.otp.OtpView

class OtpTextWatcher(private val otpView: OtpView) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // The whole current text is measured on each change, not just the inserted part.
        val text: String = charSequence.toString()
        val textLength: Int = text.length
        // Hide the keyboard once the full code has been entered
        if (textLength == otpView.otpLength) {
            val imm: InputMethodManager =
                otpView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
            // The view's window token names the window whose keyboard is hidden, and the flag 0
            // requests no extra hide options.
            imm.hideSoftInputFromWindow(otpView.windowToken, 0)
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
