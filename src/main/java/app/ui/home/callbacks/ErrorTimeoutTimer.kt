/*
 * Countdown of 7000 ms that ticks every 1000 ms; the ticks do nothing, and when it finishes it
 * hides the connection animation and shows a fixed error message.
 */
package app.ui.home.callbacks

import android.os.CountDownTimer
import android.view.View
import app.ui.binding.ChatDetailBinding

class ErrorTimeoutTimer(private val binding: ChatDetailBinding) : CountDownTimer(7000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        binding.connectionAnimation.visibility = View.GONE
        binding.connectionText.text = "Something went wrong. Our team is working on a solution, please come back later."
    }
}
