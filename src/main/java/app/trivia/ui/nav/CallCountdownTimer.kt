/*
 * Counts down a fixed 30 seconds, writing the remaining seconds into the trivia header on each
 * tick and calling the fragment's onCallTimeout when it ends.
 */
package app.trivia.ui.nav

import android.os.CountDownTimer
import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment
import java.util.concurrent.TimeUnit

class CallCountdownTimer(private val fragment: TriviaAudioCallFragment, countDownInterval: Long) :
        CountDownTimer(30000L, countDownInterval) {
    override fun onFinish() {
        fragment.onCallTimeout()
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 9,400 ms left gives 9, shown as "09".
        val secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        String.format("%02d", secondsUntilFinished)?.let {
            fragment.binding!!.textViewTrivia.text = it
        }
    }
}
