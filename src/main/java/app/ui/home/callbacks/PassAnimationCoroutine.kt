/*
 * Plays the pass animation drawable through the fragment's playEmptyAnimation.
 */
package app.ui.home.callbacks

import com.neetho.app.R

class PassAnimationCoroutine(private val fragment: DiscoverFragment) {
    fun run() {
        fragment.playEmptyAnimation(
            R.drawable.pass_animation_koode
        )
    }
}
