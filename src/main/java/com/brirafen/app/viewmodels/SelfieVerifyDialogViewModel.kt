package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel
import com.brirafen.app.data.Repository

/**
 * This holds the repository only and declares no state or methods.
 */
class SelfieVerifyDialogViewModel(
    private val repository: Repository
): ViewModel() {

}
