/*
 * A caller registers one OTPReceiveListener through initOTPListener. onReceive then turns each SMS
 * Retriever broadcast into onOTPReceived or onOTPTimeOut. A broadcast that arrives before a
 * listener is set is dropped without effect.
 */
package com.brirafen.app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the 4-digit code found in the message to the
 * listener; a retriever timeout is passed on as onOTPTimeOut.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    private var otpListener: OTPReceiveListener? = null

    fun initOTPListener(listener: OTPReceiveListener) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action, or with no extras or status, are ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // Takes the leftmost run of four digits. For "code 123456" this is "1234". A
                // message without four consecutive digits gives no callback.
                Regex("\\d{4}").find(message)?.let { otpListener?.onOTPReceived(it.value) }
            }
            CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }
}
