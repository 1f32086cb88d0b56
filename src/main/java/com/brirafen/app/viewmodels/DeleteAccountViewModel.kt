package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The screen reads the repository from here and makes its calls on it.
 */
class DeleteAccountViewModel(@JvmField val repository: Repository): ViewModel()
