/*
 * Boolean callback that copies its argument, named mute, straight into the audio call fragment's
 * showErrors flag.
 */
package app.ui.audiocall.listeners

import com.brirafen.app.ui.home.audiocall.AudioCallFragment

class AudioCallMuteSetter(private val fragment: AudioCallFragment) : Function1<Boolean, Unit> {

    override fun invoke(mute: Boolean) {
        fragment.showErrors = mute
    }
}
