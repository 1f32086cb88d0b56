/*
 * Shows a bottom-sheet message with a title, a body and one action button; tapping the button
 * closes the sheet and then runs an optional callback. The texts come from the constructor or the
 * public properties. They are saved to the instance state under fixed keys, read back in
 * onCreateView, and copied into the views in onViewCreated. onStart stretches the window to full
 * screen, and onDestroyView drops the hand-built binding.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.MessageDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.neetho.app.R

class ProfileDisabledDialogFragment(
    var title: String = "",
    var message: String = "",
    var buttonText: String = "",
    @JvmField var onActionClick: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

  private var _binding: MessageDialogBinding? = null
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {

    // Requested before the dialog gets its content, because a window feature cannot be requested
    // after that.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

    // On a recreated instance the saved strings replace the defaults, and each one falls back to
    // an empty string when its key is absent.
    if (savedInstanceState != null) {
      title = savedInstanceState.getString("title", "")
      message = savedInstanceState.getString("message", "")
      buttonText = savedInstanceState.getString("buttonText", "")
    }

    return inflater.inflate(R.layout.profile_disabled_dialog, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * These keys must match the ones read back in onCreateView.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("title", title)
    outState.putString("message", message)
    outState.putString("buttonText", buttonText)
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      attributes = attributes.apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        windowAnimations = R.style.DialogAnimation
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val actionBtn = view.findViewById<Button>(R.id.action_btn)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_btn))
    val image = view.findViewById<ImageView>(R.id.image)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
    val messageTv = view.findViewById<TextView>(R.id.message_tv)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.message_tv))
    val titleTv = view.findViewById<TextView>(R.id.title_tv)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_tv))
    // Needs a RelativeLayout root and all four IDs, or this throws.
    _binding = MessageDialogBinding(view as RelativeLayout, actionBtn, image, messageTv, titleTv)

    with(binding) {
      titleTv.text = title
      messageTv.text = message
      actionBtn.text = buttonText
      // The sheet closes first and the callback runs after it; with no callback, the tap only
      // closes the sheet.
      actionBtn.setOnClickListener {

        dismiss()
        onActionClick?.invoke()
      }
    }
  }
}
