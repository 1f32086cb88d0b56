/*
 * Runs a 15-second countdown whose 1-second ticks do nothing; when it finishes it clears the
 * shared flag and asks the fragment to upload audio with replay on.
 */
package app.ui.home.menu.actions

import android.os.CountDownTimer
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment
import kotlin.jvm.internal.Ref

internal class AudioPromptTimer2(
    private val finishedFlag: Ref.BooleanRef,
    private val audioFragment: EditAudioPromptFragment,
) : CountDownTimer(15000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        finishedFlag.element = false
        audioFragment.uploadAudio("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", replay = true)
    }
}
