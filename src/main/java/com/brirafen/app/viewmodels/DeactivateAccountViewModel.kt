package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The help center reads the repository from here for logout, deactivation and reactivation.
 */
class DeactivateAccountViewModel(@JvmField val repository: Repository) : ViewModel()
