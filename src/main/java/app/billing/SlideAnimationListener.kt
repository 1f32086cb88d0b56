/*
 * Shows the view when a slide starts and, only for a HIDE slide, makes it INVISIBLE at the end, so
 * it keeps its layout space.
 */
package app.billing

import android.view.View
import android.view.animation.Animation

import com.brirafen.app.data.enums.SlideType

class SlideAnimationListener(private val slideType: SlideType, private val view: View) :
    Animation.AnimationListener {


    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
    }


    override fun onAnimationEnd(animation: Animation?) {
        if (slideType == SlideType.HIDE) view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
