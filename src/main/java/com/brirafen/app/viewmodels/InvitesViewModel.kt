package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Declares no members; screens call the repository directly.
 */
class InvitesViewModel(
    @JvmField val repository: Repository
) : ViewModel()
