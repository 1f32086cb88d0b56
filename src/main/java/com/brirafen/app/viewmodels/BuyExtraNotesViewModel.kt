/*
 * Exposes the repository's subscription, Cashfree and Google Play verification requests as
 * LiveData. Each method wraps a new flow from the repository, so a request starts only when its
 * LiveData gets an active observer, and two calls start two separate requests.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.CashFreeResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.VerifyGooglePayment

import java.util.HashMap

import okhttp3.ResponseBody

class BuyExtraNotesViewModel(
    private val repository: Repository
) : ViewModel() {

    /** ---------------------------
     *  1️⃣ GET SUBSCRIPTION & NOTES
     *  ---------------------------- */
    fun getSubscriptionAndNotes(): LiveData<ApiResponse<SubscriptionAndNotesResponse?>> {
        // asLiveData collects the flow while the LiveData is observed; if every observer is gone
        // for longer than its default five-second timeout, collection is cancelled, and a request
        // cancelled that way runs again when an observer returns.
        return repository.getSubscriptionAndNote().asLiveData()
    }

    /** ---------------------------
     *  2️⃣ CONFIRM CASHFREE PAYMENT
     *  ---------------------------- */
    fun confirmPayment(params: HashMap<String, String>): LiveData<ApiResponse<ResponseBody>> {
        // The params map goes to the repository as given; no key is checked or added here, so the
        // caller must supply every field the endpoint needs.
        return repository.confirmCashfreePayment(params).asLiveData()
    }

    /** ---------------------------
     *  3️⃣ GET CASHFREE ORDER ID
     *  ---------------------------- */
    fun getCashfreeOrder(params: HashMap<String, String>): LiveData<ApiResponse<CashFreeResponse?>> {
        return repository.getCashfreeOrderId(params).asLiveData()
    }

    /** ---------------------------
     *  4️⃣ VERIFY GOOGLE PAYMENT
     *  ---------------------------- */
    fun verifyGooglePayment(params: HashMap<String, String>): LiveData<ApiResponse<VerifyGooglePayment?>> {
        return repository.verifyGooglePayment(params).asLiveData()
    }

    /**
     * The store purchase (token, product id) that waits for the server's verification.
     */
    val eventLiveData = MutableLiveData<Pair<String, String>?>()
}
