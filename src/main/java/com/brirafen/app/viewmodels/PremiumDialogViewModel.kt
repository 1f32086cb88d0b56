package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Declares no members; the restore-purchase listener reads the repository.
 */
class PremiumDialogViewModel(
    @JvmField val repository: Repository
) : ViewModel()
