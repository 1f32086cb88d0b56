package com.brirafen.app.utils.otp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import app.billing.otp.OtpClickListener
import app.billing.otp.OtpTextWatcher

/**
 * The code-entry field of the OTP screen. Callers read, set and watch its text as an EditText.
 * Its own listeners hide the keyboard once [otpLength] digits are in (OtpTextWatcher) and keep the
 * cursor at the end on a tap before passing the tap on to [onClickListener] (OtpClickListener).
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    @JvmField
    var otpLength = defaultCount

    @JvmField
    var onClickListener: View.OnClickListener? = null

    init {
        super.setOnClickListener(OtpClickListener(this))
        addTextChangedListener(OtpTextWatcher(this))
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        onClickListener = l
    }

    companion object {
        /** The code's length: the OTP screen sends a code of 4 digits. */
        @JvmField
        val defaultCount = 4
    }
}
