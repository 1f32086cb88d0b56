package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The screens read the repository from here and make their calls on it.
 */
class GeneralInfoFragmentViewModel(
    @JvmField val repository: Repository
): ViewModel()
