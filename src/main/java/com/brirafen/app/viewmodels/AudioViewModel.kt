package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The audio prompt editor reads the repository from here for the upload and the save.
 */
class AudioViewModel(@JvmField val repository: Repository) : ViewModel()
