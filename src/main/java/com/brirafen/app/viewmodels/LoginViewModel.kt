/*
 * Sends the login session request in the view model's scope, keeping none of what it emits.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brirafen.app.data.Repository

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: Repository) : ViewModel() {


    fun sendLoginSession(aes_key: String, aes_iv: String, isNewSession: Boolean) {
        viewModelScope.launch {
            // collect with an empty body runs the flow to its end and drops every value; clearing
            // the view model cancels it.
            repository.sendLoginSession(aes_key, aes_iv, isNewSession).collect { }
        }
    }

}
