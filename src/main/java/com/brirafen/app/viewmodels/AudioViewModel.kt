package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Declares no members; the repository argument is neither stored nor used.
 */
class AudioViewModel(repository: Repository) : ViewModel()
