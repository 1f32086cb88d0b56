/*
 * Switches the trivia audio call screen from the outgoing-call layout to the ongoing-call layout.
 * First it loads the dark remote and local images and calls setLocalVideoEnabled(false). Then it
 * slides the ongoing call view up from below the screen over 600 ms and swaps the surrounding
 * views. It touches views and reads the fragment's binding, images and args directly, so it must
 * run on the main thread while the binding is non-null, because each binding!! throws otherwise.
 */
package app.trivia.ui.nav

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import app.billing.SlideAnimationListener
import app.billing.loadImage
import app.billing.sharedCounter
import com.brirafen.app.data.enums.SlideDirection
import com.brirafen.app.data.enums.SlideType
import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment

class TriviaAudioCallSlideInRunnable(val fragment: TriviaAudioCallFragment) : Runnable {
    override fun run() {
        fragment.binding!!.remoteVideoDark.loadImage(fragment.remoteVideoImage)
        fragment.binding!!.localVideoDark.loadImage(fragment.localVideoImage)
        fragment.setLocalVideoEnabled(false)
        val binding = fragment.binding!!
        // Made visible before the animation starts so the view appears as soon as the translation
        // begins.
        binding.ongoingAudioCallView.visibility = View.VISIBLE

        // Slide up ongoing call view
        val direction = SlideDirection.UP

        val view = binding.ongoingAudioCallView
        val type = SlideType.SHOW

        // Value is read but not used
        val slideCounter = sharedCounter

        // Get the layout position of the View
        val location = IntArray(2)
        view.getLocationInWindow(location)

        // With type fixed to SHOW and direction to UP, this condition always holds here. The
        // window position measured above is therefore replaced by the screen width and height in
        // pixels, so the start offset spans the whole screen rather than the view's distance to
        // the edge.
        if (type == SlideType.HIDE && (direction == SlideDirection.RIGHT || direction == SlideDirection.DOWN) || type == SlideType.SHOW && (direction == SlideDirection.LEFT || direction == SlideDirection.UP)
        ) {
            // Get the width and height of the screen
            val displayMetrics = DisplayMetrics()
            val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels

            val screenHeight = displayMetrics.heightPixels

            location[0] = width
            location[1] = screenHeight
        }

        val animate = when (direction) {
            SlideDirection.LEFT -> {
                val fromX =
                    if (type == SlideType.HIDE) 0f else (location[0] + view.width).toFloat() * (-1f)
                val toX =
                    if (type == SlideType.HIDE) (location[0] + view.width).toFloat() * 1f else 0f
                TranslateAnimation(fromX, toX, 0f, 0f)
            }
            SlideDirection.RIGHT -> {
                val fromX =
                    if (type == SlideType.HIDE) 0f else (location[0] + view.width).toFloat() * 1f
                val toX =
                    if (type == SlideType.HIDE) (location[0] + view.width).toFloat() * (-1f) else 0f
                TranslateAnimation(fromX, toX, 0f, 0f)
            }
            // Worked example: on a 2000 px tall screen a 400 px view gets fromY 2400 and toY 0. It
            // starts fully below the bottom edge and rises to its laid-out position.
            SlideDirection.UP -> {
                val fromY =
                    if (type == SlideType.HIDE) 0f else (location[1] + view.height).toFloat()
                val toY =
                    if (type == SlideType.HIDE) (location[1] + view.height).toFloat() * (-1f) else 0f
                TranslateAnimation(0f, 0f, fromY, toY)
            }
            SlideDirection.DOWN -> {
                val fromY =
                    if (type == SlideType.HIDE) 0f else (location[1] + view.height).toFloat() * (-1f)
                val toY =
                    if (type == SlideType.HIDE) (location[1] + view.height).toFloat() * 1f else 0f
                TranslateAnimation(0f, 0f, fromY, toY)
            }
        }

        animate.duration = 600L
        // SlideAnimationListener receives the same type and view that drove the offsets above.
        animate.setAnimationListener(SlideAnimationListener(type, view))

        view.startAnimation(animate)

        // These visibility changes apply immediately, while the slide is still running. The help
        // text comes from args.helpText, which is an empty string when the bundle had no help_text
        // key.
        binding.outgoingCallView.visibility = View.GONE
        binding.textViewHowToPlay.visibility = View.VISIBLE
        binding.layoutRules.visibility = View.VISIBLE
        binding.textViewHelp.text = fragment.args.helpText
    }

}
