/*
 * Shows a full-screen bottom sheet with three text actions whose labels come from the constructor.
 * An instance that the system rebuilds from saved state closes itself in onCreate. The layout is
 * inflated in onCreateView and bound by hand in onViewCreated, and onStart sizes and animates the
 * window. Each action row gets its own listener class that holds this sheet.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ThreeActionBinding
import com.neetho.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Labels and callbacks are plain fields set by the caller, and none of them is written to saved
 * state, which is why a restored instance dismisses itself.
 */
class ActionSheetDialog(
        @JvmField var firstText: String = "",
        @JvmField var secondText: String = "",
        @JvmField var thirdText: String = "",
        @JvmField var firstCallback:  (() -> Unit)? = null,
        @JvmField var secondCallback: (() -> Unit)? = null,
        @JvmField var thirdCallback: (() -> Unit)? = null,
) : BottomSheetDialogFragment() {
    /**
     * It is null outside the view's lifetime, and the !! uses below rely on onViewCreated having
     * just assigned it.
     */
    private var binding: ThreeActionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Asks the dialog window for no title area, so the inflated layout is the whole content.
        dialog?.window?.requestFeature(STYLE_NO_TITLE)
        return inflater.inflate(R.layout.chat_action_sheet_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            // MATCH_PARENT in both dimensions makes the sheet's window cover the screen. Assigning
            // the attributes back to the window is what applies the change.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.DialogAnimation
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding = view.run {
            // The root must be a LinearLayout, and the layout must contain all three action
            // TextViews. A missing one throws, and the message carries the resource name.
            ThreeActionBinding(
                    this as LinearLayout,
                    findViewById<TextView>(R.id.firstAction)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                resources.getResourceName(R.id.firstAction)
                            )
                        ),
                    findViewById<TextView>(R.id.secondAction)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                resources.getResourceName(R.id.secondAction)
                            )
                        ),
                    findViewById<TextView>(R.id.thirdAction)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                resources.getResourceName(R.id.thirdAction)
                            )
                        )
            )
        }
        binding!!.firstAction.text = firstText
        // Each row gets a different listener class, and every one of them is built around this
        // sheet.
        binding!!.firstAction.setOnClickListener(ConfirmActionClickListener(this))

        binding!!.secondAction.text = secondText
        binding!!.secondAction.setOnClickListener(DismissActionClickListener(this))
        binding!!.thirdAction.text = thirdText
        binding!!.thirdAction.setOnClickListener(CancelActionClickListener(this))
    }

    companion object {
        // Read (and ignored) by the Java listeners of this sheet.
        const val NO_FLAGS = 0
    }
}
