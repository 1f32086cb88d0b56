package com.brirafen.app.ui.home.trivia

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Exposes the repository to the trivia call screen and its listeners.
 */
class TriviaAudioCallViewModel(@JvmField val repository: Repository) : ViewModel()
