package com.brirafen.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * State of the PhonePe UPI mandate screen. The data layer has no mandate endpoints, so no mandate
 * is ever created or found paid: starting one or asking for its status reports a failed payment.
 */
class PhonePeViewModel(
    private val repository: Repository
) : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val paymentSuccess = MutableLiveData<Boolean>()
    val paymentProcessing = MutableLiveData<Boolean>()
    val paymentFailed = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val isUpiIdValid = MutableLiveData<Boolean>()
    val paymentStillPending = MutableLiveData<Boolean>()
    val transactionCancelled = MutableLiveData<Boolean>()
    val approvalRequested = MutableLiveData<Boolean>()
    val retryAllowed = MutableLiveData<Boolean>()

    // A UPI id is name@handle
    fun verifyUpiId(upiId: String) {
        isUpiIdValid.value = Regex("^[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}$").matches(upiId)
    }

    fun getPhonePeFields(params: HashMap<String, String>) {
        retryAllowed.value = true
        paymentFailed.value = true
    }

    fun checkPaymentStatus(params: HashMap<String, String>) {
        retryAllowed.value = true
        paymentFailed.value = true
    }

    fun onPaymentCompleted() {
        paymentProcessing.value = false
        paymentSuccess.value = false
    }
}
