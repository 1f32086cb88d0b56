package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The screen reads the repository from here; settings updates go through updateSettings.
 */
class PreferencesViewModel(@JvmField val repository: Repository): ViewModel() {
    fun updateSettings(params: HashMap<String, Any>) = repository.updateSettings(params)
}
