/*
 * ViewModel that only carries a Repository; it adds no state or methods.
 */
package com.brirafen.app.ui.home.audiocall

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

class AudioCallViewModel(val repository: Repository): ViewModel() {
}
