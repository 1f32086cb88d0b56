package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * The screens read the repository from here and make their calls on it.
 */
class RecentPassViewModel(
    @JvmField val repository: Repository
) : ViewModel() {
    /** Set by pull-to-refresh so the next load skips the cached list. */
    @JvmField var forceRefresh = false
}
