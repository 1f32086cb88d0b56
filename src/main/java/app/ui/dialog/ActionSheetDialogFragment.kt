/*
 * Shows a bottom sheet with up to three tappable text rows, each of which runs an optional
 * caller-supplied callback and then closes the sheet. Labels are copied into the views once, in
 * onViewCreated, but callbacks are read at tap time. The view is inflated in onCreateView, bound
 * by hand in onViewCreated, stretched to full screen in onStart, and released in onDestroyView.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ThreeActionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.neetho.app.R

class ActionSheetDialogFragment(private var firstActionText: String = "", private var secondActionText: String = "", private var thirdActionText: String = "", @JvmField var firstActionCallback: (() -> Unit)? = null, @JvmField var secondActionCallback: (() -> Unit)? = null, @JvmField var thirdActionCallback: (() -> Unit)? = null) : BottomSheetDialogFragment() {

  private var _binding: ThreeActionsBinding? = null
  /**
   * Throws if read before onViewCreated or after onDestroyView.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Requested here, before the dialog gets its content, because a window feature cannot be
    // requested after that.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return inflater.inflate(R.layout.action_sheet_dialog, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      // Reassigning attributes hands the edited parameters back to the window, so the full-screen
      // size and the animation take effect.
      attributes = attributes.apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        windowAnimations = R.style.DialogAnimation
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val firstAction = view.findViewById<TextView>(R.id.firstAction)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstAction))
    val secondAction = view.findViewById<TextView>(R.id.secondAction)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondAction))
    val thirdAction = view.findViewById<TextView>(R.id.thirdAction)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.thirdAction))
    // The root must be a LinearLayout and all three IDs must exist, or this throws; a missing ID
    // is reported by its resource name.
    _binding = ThreeActionsBinding(view as LinearLayout, firstAction, secondAction, thirdAction)

    binding.firstAction.text = firstActionText
    // The callback runs first, then the sheet closes, whether or not a callback was set.
    binding.firstAction.setOnClickListener {
      firstActionCallback?.invoke()
      dialog?.dismiss()
    }
    binding.secondAction.text = secondActionText
    binding.secondAction.setOnClickListener {

      secondActionCallback?.invoke()
      dialog?.dismiss()
    }
    // The third action is only shown when it has a label
    binding.thirdAction.visibility = if (thirdActionText.isNotEmpty()) View.VISIBLE else View.GONE
    binding.thirdAction.text = thirdActionText
    binding.thirdAction.setOnClickListener {
      thirdActionCallback?.invoke()
      dialog?.dismiss()
    }
  }

  /**
   * Changes only the field, so a label set after onViewCreated does not reach the view already
   * shown.
   */
  fun setFirstActionText(firstActionText: String) {
    this.firstActionText = firstActionText
  }

  fun setSecondActionText(secondActionText: String) {
    this.secondActionText = secondActionText
  }

  fun setThirdActionText(thirdActionText: String) {
    this.thirdActionText = thirdActionText
  }
}
