package com.brirafen.app.ui.home.videocall

import androidx.lifecycle.ViewModel

import com.brirafen.app.data.Repository

/**
 * Exposes the repository to the video call screen and its listeners.
 */
class VideoCallViewModel(@JvmField val repository: Repository) : ViewModel()
