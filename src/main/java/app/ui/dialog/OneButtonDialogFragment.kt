/*
 * Shows a full-screen bottom-sheet message with one action button, runs an optional callback on
 * tap and then closes. The caller sets the message, button text and callback before showing it.
 * onCreateView inflates the layout, onStart stretches the window and sets its animation, and
 * onViewCreated binds and fills the views.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.ActionMessageBinding
import com.neetho.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OneButtonDialogFragment(
    var message: String = "",
    var buttonText: String = "",
    var onButtonClick: (() -> Unit)? = null,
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
            R.layout.generic_one_button_notitle_dialog,
            container, false
        )
    }

    /**
     * Holds the views only between onViewCreated and onDestroyView.
     */
    private var binding: ActionMessageBinding? = null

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
        // missingId tracks the view about to be looked up, so the thrown message names the first
        // missing one.
        var missingId = R.id.action_btn
        val actionBtn = view.findViewById<TextView>(R.id.action_btn)
        if (actionBtn != null) {
            missingId = R.id.message_tv
            val messageText = view.findViewById<TextView>(R.id.message_tv)
            if (messageText != null) {
                binding = ActionMessageBinding(view as RelativeLayout, actionBtn, messageText)
                binding?.run {
                    messageText.text = message
                    actionBtn.text = buttonText

                    // The callback runs before dismiss. With no callback set, the tap only closes
                    // the dialog.
                    actionBtn.setOnClickListener {
                        onButtonClick?.invoke()
                        dismiss()
                    }
                }
                return
            }
        }
        // A required view is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
