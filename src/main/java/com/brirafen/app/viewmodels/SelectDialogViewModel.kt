package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel
import com.brirafen.app.data.Repository

/**
 * This holds the repository only, which the restore-purchase listener reads, and declares no
 * state or methods.
 */
class SelectDialogViewModel(
    @JvmField val repository: Repository
) : ViewModel()
