package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Declares no members; screens call the repository directly.
 */
class DiscoverViewModel(@JvmField val repository: Repository) : ViewModel()
