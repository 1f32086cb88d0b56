/*
 * Shows a full-screen bottom sheet with a title and two buttons, whose texts and click actions
 * come from constructor properties. onViewCreated copies those values into the layout. Changing a
 * property later leaves the screen as it is until the view is created again.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.DialogButtonsBinding
import com.neetho.app.R

data class TwoButtonSheet(
    var title: String = "",
    var leftButtonText: String = "",
    var rightButtonText: String = "",
    var onRightClick: (() -> Unit)? = null,
    var onLeftClick: (() -> Unit)? = null,
) : BottomSheetDialogFragment() {
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: DialogButtonsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Inflate custom layout
        return inflater.inflate(R.layout.trivia_two_button, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.DialogAnimation
            attributes = params
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding = DialogButtonsBinding.bind(view)

        // Initialize the UI
        binding?.titleTv?.text = title
        binding?.leftBtn?.text = this.leftButtonText
        // A click only calls the callback and does nothing when the callback is null. The sheet
        // does not dismiss itself here, so the callback decides whether it closes.
        binding?.leftBtn?.setOnClickListener { onLeftClick?.invoke() }
        binding?.rightBtn?.text = this.rightButtonText
        binding?.rightBtn?.setOnClickListener { onRightClick?.invoke() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
