/*
 * Plays the note animation drawable through the discover fragment's empty-state animation.
 */
package app.ui.home.callbacks

import com.neetho.app.R

class DiscoverNoteDialogCoroutine(
    private val fragment: DiscoverFragment
) {
    fun run() {
        fragment.playEmptyAnimation(R.drawable.note_animation_koode)
    }
}
