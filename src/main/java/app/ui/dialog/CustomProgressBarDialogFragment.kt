/*
 * Shows a full-screen, non-cancelable overlay that holds a progress bar over a transparent window.
 * The view is inflated in onCreateView and bound in onViewCreated, where cancelation is turned
 * off. The binding is released in onDestroyView, and the theme comes from getTheme.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProgressOverlayBinding
import com.neetho.app.R

class CustomProgressBarDialogFragment : HiltOptionFragment() {

  private var binding: ProgressOverlayBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

    return inflater.inflate(R.layout.custom_progress_bar, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      attributes = attributes.apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
      }
      // With a transparent window background, only what the layout itself draws is visible around
      // the progress bar.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val customProgressBar = view.findViewById<ProgressBar>(R.id.customProgressBar)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customProgressBar))
    binding = ProgressOverlayBinding(view as ConstraintLayout, customProgressBar)

    // Back presses and outside taps no longer close the overlay, so whoever shows it must also
    // dismiss it.
    isCancelable = false
  }

  override fun getTheme(): Int = R.style.ProgressBarDialogStyle
}
