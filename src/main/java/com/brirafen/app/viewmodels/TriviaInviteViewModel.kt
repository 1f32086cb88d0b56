/*
 * Holds only the repository for the trivia invite screen, with no state of its own.
 */
package com.brirafen.app.viewmodels

import androidx.lifecycle.ViewModel
import com.brirafen.app.data.Repository

class TriviaInviteViewModel(
    @JvmField val repository: Repository
) : ViewModel() {

}
