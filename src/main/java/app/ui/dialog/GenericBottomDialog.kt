/*
 * Shows a bottom sheet with a title, a message and one action button, filling the screen and
 * sliding in from the bottom. Callers set the three texts and an optional click callback before
 * showing it, and onViewCreated copies them into the views and wires up the button. The texts are
 * written to the saved state and read back in onCreateView, while onCreate closes any instance
 * recreated from saved state.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.ui.binding.MessageDialogBinding2
import com.neetho.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenericBottomDialog(
    var title: String = "",
    var message: String = "",
    var buttonText: String = "",
    @JvmField var onButtonClick: (() -> Unit)? = null
) : BottomSheetDialogFragment() {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: MessageDialogBinding2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature must be requested before the window gets any content, which is why
        // this runs before the layout is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // These keys match the ones written in onSaveInstanceState, and a missing key yields an
        // empty string.
        savedInstanceState?.let { args ->
            title = args.getString("title", "")
            message = args.getString("message", "")
            buttonText = args.getString("buttonText", "")
        }
        return inflater.inflate(R.layout.generic_bottom_dialog, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("buttonText", buttonText)
    }

    override fun onStart() {
        super.onStart()
        // Full width and height with bottom gravity pin the sheet to the bottom edge, and the
        // animation style is set again on each start.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                windowAnimations = R.style.DialogAnimation
            }
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MessageDialogBinding2.bind(view)
        binding!!.apply {
            titleTv.text = title
            messageTv.text = message
            // Only the exact title "Block" swaps the background image for the block image; any
            // other title leaves both images as the layout declares them.
            if (title == "Block") {
                imageBlock.visibility = View.VISIBLE
                imageBackground.visibility = View.GONE
            }
            actionBtn.text = buttonText
            // The callback runs first and then the sheet closes; if no callback was set, a tap
            // only closes it.
            actionBtn.setOnClickListener {
                onButtonClick?.invoke()
                dismiss()
            }
        }
    }

    // Kotlin callers set the texts through these as well as through the properties; Java sees them
    // as setTitleText/setMessageText beside the property setters.
    @JvmName("setTitleText")
    fun setTitle(title: String) {
        this.title = title
    }

    @JvmName("setMessageText")
    fun setMessage(message: String) {
        this.message = message
    }

    @JvmName("setButtonLabel")
    fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
    }

    companion object {
        const val STYLE_NORMAL = 0
    }


}
