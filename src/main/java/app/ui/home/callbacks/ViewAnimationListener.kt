package app.ui.home.callbacks

import android.view.animation.Animation

/**
 * Animation listener that loads profiles when no fetch is running, or shows loading otherwise.
 */
class ViewAnimationListener(
    private val hostFragment: DiscoverFragment,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // A load starts only when fetchJob is null. While a job exists, the loading indicator is
        // shown instead of starting a second fetch.
        if (hostFragment.fetchJob == null) {
            hostFragment.loadProfiles(true)
        } else {
            hostFragment.showLoading()
        }
    }
}
