package com.brirafen.app.utils.otp

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The code-entry field of the OTP screen. Callers read, set and watch its text as an EditText.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr)
