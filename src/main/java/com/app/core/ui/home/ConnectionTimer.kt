package com.app.core.ui.home

import android.os.CountDownTimer
import android.view.View
import app.ui.binding.ChatDetailBinding

/**
 * Runs while the chat has no connection: after 10 s without one, the loader stops and the banner
 * tells the user to check the connection. The chat cancels it when a new one starts.
 */
class ConnectionTimer(private val binding: ChatDetailBinding) : CountDownTimer(10_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        binding.connectionAnimation.visibility = View.GONE
        binding.connectionText.text = "No connection. Check your internet and try again."
    }
}
