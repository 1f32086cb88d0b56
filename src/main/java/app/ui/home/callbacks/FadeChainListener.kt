/*
 * Animation listener that chains animations: when the watched animation ends, the host's animation
 * image starts the supplied fade animation.
 */
package app.ui.home.callbacks

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

class FadeChainListener(
    private val host: DiscoverFragment,
    private val fadeAnimation: AlphaAnimation
) : Animation.AnimationListener {


    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // Requires the host's binding to still be set when the animation ends.
        host.binding!!.animationImage.startAnimation(fadeAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
