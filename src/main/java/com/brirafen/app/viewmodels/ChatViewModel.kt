package com.brirafen.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Keeps the repository privately but exposes only the typing state.
 */
class ChatViewModel(
    private val repository: Repository
): ViewModel() {
    /**
     * Starts with no value, so observers receive nothing until it is set.
     */
    val typingState = MutableLiveData<Boolean>()
}
