package com.brirafen.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Holds the store purchase (token, product id) that waits for the server's verification; the
 * repository argument is neither stored nor used.
 */
class BuySubscriptionViewModel(repository: Repository) : ViewModel() {
    val purchaseLiveData = MutableLiveData<Pair<String, String>?>()
}
