/*
 * Exposes the repository as a plain Java field, and nothing else.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

class QuabeLioViewModel(
    @JvmField val repository: Repository
) : ViewModel()
