package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The OTP screen's requests: resend the code, verify it, and send the attribution ids.
 */
class OtpViewModel(
    private val repository: Repository
) : ViewModel() {

    // Null values are never put in these maps; the casts only widen the callers' value type.
    @Suppress("UNCHECKED_CAST")
    fun sendOtp(params: HashMap<String, Any?>, aesKey: String, aesIv: String, isBackupKey: Boolean) =
        repository.sendOtp(params as HashMap<String, Any>, aesKey, aesIv, isBackupKey)

    @Suppress("UNCHECKED_CAST")
    fun verifyOtp(params: HashMap<String, String?>) = repository.verifyOtp(params as HashMap<String, String>)

    fun updateAdjust(params: HashMap<String, String>) = repository.updateAdjust(params)
}
