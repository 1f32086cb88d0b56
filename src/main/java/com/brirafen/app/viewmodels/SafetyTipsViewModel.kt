/*
 * Loads safety tips once, when the ViewModel is created, and exposes them as LiveData.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirafen.app.data.Repository
import com.brirafen.app.data.response.home.SafetyTipResponse
import kotlinx.coroutines.launch

class SafetyTipsViewModel(
        private val repository: Repository
) : ViewModel() {

    var tips = MutableLiveData<SafetyTipResponse?>(null)

    init {
        // Collection runs until the ViewModel is cleared, and each emission replaces tips,
        // possibly with null.
        viewModelScope.launch {
            repository.getSafetyTips().collect(TipsObserver(this@SafetyTipsViewModel))
        }
    }

}
