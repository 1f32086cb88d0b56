package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirafen.app.data.Repository

/**
 * Gets the address where the UPI mandate is managed. The data layer has no mandate endpoint, so
 * asking for the address reports an error, never an address.
 */
class ManageSubViewModel(@JvmField val repository: Repository) : ViewModel() {

    /** A reply: the address in message, or error set and the reason in message. */
    data class CommonResponse(val error: Boolean, val message: String?)

    private val redirectUrl = MutableLiveData<CommonResponse>()
    private val commonResponse = MutableLiveData<CommonResponse>()

    fun getRedirectURL(): LiveData<CommonResponse> = redirectUrl

    fun getCommonResponse(): LiveData<CommonResponse> = commonResponse

    fun getManageSubsUrl() {
        redirectUrl.value = CommonResponse(true, "Managing the subscription is not available")
    }
}
