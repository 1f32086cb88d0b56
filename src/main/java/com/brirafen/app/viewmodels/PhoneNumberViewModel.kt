package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The phone number screen's requests: the country code list and the OTP request.
 */
class PhoneNumberViewModel(
    private val repository: Repository
) : ViewModel() {

    fun getPhoneCodes() = repository.getPhoneCodes()

    fun sendOtp(params: HashMap<String, Any>, aesKey: String, aesIv: String, isBackupKey: Boolean) =
        repository.sendOtp(params, aesKey, aesIv, isBackupKey)
}
