/*
 * Shows a full-screen bottom-sheet dialog with a title, an optional message and two buttons, each
 * running its own optional callback before closing. The caller sets the texts and callbacks, then
 * shows it. onViewCreated looks up the required views in a fixed order and throws on the first
 * missing one. It fills the views, and after layout moves a guideline according to how many lines
 * the title wraps to.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.DialogBinding
import com.neetho.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TwoButtonDialogFragment(
    @JvmField var title: String = "",
    @JvmField var message: String = "",
    @JvmField var leftButtonText: String = "",
    @JvmField var rightButtonText: String = "",
    @JvmField var onLeftClick: (() -> Unit)? = null,
    @JvmField var onRightClick: (() -> Unit)? = null,
): BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Removes the window title before the content view is attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(
            R.layout.generic_two_button_dialog,
            container, false
        )
    }

    /**
     * Holds the views only between onViewCreated and onDestroyView.
     */
    private var binding: DialogBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists. Assigning attributes back to the
        // window applies the size and animation.
        dialog?.let { dialog ->
            dialog.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                windowAnimations = R.style.DialogAnimation
                dialog.window?.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // missingId is updated before each lookup, so the exception names the first view not
        // found. For example, if left_btn is absent, it names left_btn.
        var missingId = R.id.guideline
        val guideline = view.findViewById<Guideline>(R.id.guideline)
        if (guideline != null) {
            missingId = R.id.image_background
            val imageBackground = view.findViewById<ImageView>(R.id.image_background)
            if (imageBackground != null) {
                missingId = R.id.left_btn
                val leftButton = view.findViewById<TextView>(R.id.left_btn)
                if (leftButton != null) {
                    missingId = R.id.message_tv
                    val messageText = view.findViewById<TextView>(R.id.message_tv)
                    if (messageText != null) {
                        missingId = R.id.right_btn
                        val rightButton = view.findViewById<TextView>(R.id.right_btn)
                        if (rightButton != null) {
                            missingId = R.id.title_tv
                            val titleText = view.findViewById<TextView>(R.id.title_tv)
                            if (titleText != null) {
                                binding = DialogBinding(
                                    view as RelativeLayout, guideline, imageBackground,
                                    leftButton, messageText, rightButton, titleText
                                )

                                binding?.apply {
                                    titleText.text = title
                                    // lineCount is known only after the title is laid out, so the
                                    // check is posted to run after layout. A one-line title puts
                                    // the guideline at 36% and a wrapped title at 40%.
                                    titleText.post {
                                        val titleLines = titleText.lineCount
                                        if (titleLines <= 1) {
                                            guideline.setGuidelinePercent(0.36f)
                                        } else {
                                            guideline.setGuidelinePercent(0.400f)
                                        }
                                    }
                                    messageText.text = message
                                    // An empty message is removed from layout entirely, not just
                                    // left blank.
                                    messageText.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE

                                    leftButton.text = leftButtonText
                                    // Each button runs its own callback, when one is set, and then
                                    // dismisses.
                                    leftButton.setOnClickListener {
                                        onLeftClick?.invoke()
                                        dismiss()
                                    }

                                    rightButton.text = rightButtonText
                                    rightButton.setOnClickListener {
                                        onRightClick?.invoke()
                                        dismiss()
                                    }
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
