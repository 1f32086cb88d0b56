package app.ui.home.callbacks

import com.neetho.app.R

// Plays the like animation.
internal fun DiscoverFragment.likeAndNextSuspend() {
    // This only plays the drawable. No request is sent and no state changes here.
    playEmptyAnimation(R.drawable.like_animation_koode)
}
