/*
 * Shows a full-screen bottom-sheet confirmation with a message and two buttons, each running its
 * own optional callback before closing. The caller sets the texts, the size flag and the callbacks
 * before showing it. onCreateView inflates the layout, onStart stretches the window and sets its
 * animation, and onViewCreated binds the views, failing on the first missing one. largeMessage
 * picks a 22sp or 18sp message size.
 */
package app.ui.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ConfirmDialogBinding
import com.neetho.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TwoButtonNoTitleDialogFragment(
    @JvmField var largeMessage: Boolean = false,
    var message: String = "",
    var leftButtonText: String = "",
    var rightButtonText: String = "",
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
            R.layout.generic_two_button_notitle_dialog,
            container, false
        )
    }

    /**
     * Holds the views only between onViewCreated and onDestroyView.
     */
    private var binding: ConfirmDialogBinding? = null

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
        // found.
        var missingId = R.id.guideline
        val guideline = view.findViewById<Guideline>(R.id.guideline)
        if (guideline != null) {
            missingId = R.id.left_btn
            val leftButton = view.findViewById<TextView>(R.id.left_btn)
            if (leftButton != null) {
                missingId = R.id.message_tv
                val messageText = view.findViewById<TextView>(R.id.message_tv)
                if (messageText != null) {
                    missingId = R.id.right_btn
                    val rightButton = view.findViewById<TextView>(R.id.right_btn)
                    if (rightButton != null) {
                        // The root view must be a ConstraintLayout here, unlike the RelativeLayout
                        // roots of the other dialogs.
                        binding = ConfirmDialogBinding(
                            view as ConstraintLayout, guideline, leftButton, messageText, rightButton
                        )

                        binding?.apply {

                            messageText.text = message
                            // The size is set in sp units, so it follows the user's font scale.
                            if (largeMessage) messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                            else messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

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
        // A required view is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
