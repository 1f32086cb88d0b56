package com.brirafen.app.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.neetho.app.R

/**
 * Receives push messages. A call push, whose type is one of R.string.video_call, audio_call
 * (a trivia invite) or audio_call_new, goes on to SplashActivity as a local broadcast with that
 * action, carrying the push's data (REFID, USER_NAME, AGORA_CHANNEL_NAME, ...) as extras.
 */
class CallMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val type = data["type"] ?: return
        val callTypes = listOf(
            getString(R.string.video_call),
            getString(R.string.audio_call),
            getString(R.string.audio_call_new)
        )
        if (type !in callTypes) return
        val intent = Intent(type)
        for ((key, value) in data) {
            intent.putExtra(key, value)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
