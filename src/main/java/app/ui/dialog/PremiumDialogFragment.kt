/*
 * Shows the premium offer as a full-screen dialog anchored to the bottom, listing benefit lines
 * and offering buy, restore and close actions. onViewCreated binds every view by hand and mirrors
 * the activity-wide loading flag from HomeViewModel onto the progress bar. It also fills the
 * benefit list from bullets and wires the clicks: a root tap dismisses, buy navigates to the
 * extra-notes screen, and restore goes to RestorePurchaseClickListener. onStart sizes and places
 * the window, and onDestroyView clears the binding.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.PremiumDialogBinding
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.PremiumDialogViewModel
import com.neetho.app.R

class PremiumDialogFragment : HiltSelectFragment(R.layout.premium_dialog) {
  private var _binding: PremiumDialogBinding? = null
  /**
   * Public and non-null, so it throws if read while no view exists, that is, before onViewCreated
   * or after onDestroyView.
   */
  val binding get() = _binding!!

  /**
   * Scoped to the activity, so this is the same instance that other fragments of that activity
   * get, and its loading flag is shared with them.
   */
  private val homeViewModel: HomeViewModel by activityViewModels()
  /**
   * Without a delegate this field holds the Lazy itself; the view model is created on the first
   * read of its value and is scoped to this fragment.
   */
  @JvmField val premiumViewModel = viewModels<PremiumDialogViewModel>()

  private var bullets: List<String> = listOf()
  private var isCancelable = true

  // Follows the online flag; restore errors are shown only while it is true
  var showErrors = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate so the style is in place before the dialog is built.
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      // The window fills the screen, while the transparent background and bottom gravity leave the
      // layout to draw the visible sheet at the bottom.
      setLayout(
          WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.MATCH_PARENT
      )
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setGravity(Gravity.BOTTOM)
      attributes.windowAnimations = R.style.DialogAnimation
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val bottom = view.findViewById<RelativeLayout>(R.id.bottom)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottom))
    val bulletsParent = view.findViewById<LinearLayout>(R.id.bullets_parent)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bullets_parent))
    val buyExtraNotes = view.findViewById<Button>(R.id.buy_extra_notes)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buy_extra_notes))
    val close = view.findViewById<ImageView>(R.id.close)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close))
    val contentLayout = view.findViewById<LinearLayout>(R.id.layout)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout))
    val premiumDiamond = view.findViewById<ImageView>(R.id.premium_diamond)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_diamond))
    val premiumSub = view.findViewById<LinearLayout>(R.id.premium_sub)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premium_sub))
    val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
    val restore = view.findViewById<TextView>(R.id.restore)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.restore))
    val textViewPremium = view.findViewById<TextView>(R.id.textViewPremium)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewPremium))
    val top = view.findViewById<View>(R.id.top)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top))
    _binding = PremiumDialogBinding(
        view as RelativeLayout, bottom, bulletsParent, buyExtraNotes, close, contentLayout,
        premiumDiamond, premiumSub, progressBar, restore, textViewPremium, top
    )

    // Bound to the view lifecycle, so updates stop before the view and binding are torn down.
    homeViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
      binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
    // Nothing to list: close the dialog right away
    if (bullets.isEmpty()) {
      dismiss()
    } else {
      // Cleared first so that exactly one row per bullet remains, whatever children the layout
      // already held.
      binding.bulletsParent.removeAllViews()
      for (bullet in bullets) {
        // Inflated without a parent, so the row root's layout_ attributes are dropped and the
        // list's default layout params apply when the row is added; the root must be a
        // RelativeLayout containing text_view.
        val itemView = layoutInflater.inflate(R.layout.buy_vip_tick_text, null, false)
        val textView = itemView.findViewById<TextView>(R.id.text_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text_view))
        val layout = itemView as RelativeLayout
        textView.text = bullet
        binding.bulletsParent.addView(layout)
      }
    }

    // A tap on the root that no child consumes closes the dialog.
    binding.root.setOnClickListener {

      dismiss()
    }

    binding.buyExtraNotes.setOnClickListener {

      // Works only while this fragment sits in a navigation host; otherwise findNavController
      // throws.
      findNavController().navigate(R.id.buyExtraNotesFragment)
    }

    // The listener receives this fragment, so it can reach public members such as showErrors,
    // binding and premiumViewModel.
    binding.restore.setOnClickListener(RestorePurchaseClickListener(this))

    // Black-to-gold gradient across the width of the title text
    val textShader: Shader = LinearGradient(
        0f, 0f, binding.textViewPremium.paint.measureText("premium member"), binding.textViewPremium.textSize,
        intArrayOf(
            Color.parseColor("#000000"),
            Color.parseColor("#FACB10")
        ), null, Shader.TileMode.CLAMP
    )
    binding.textViewPremium.paint.shader = textShader
  }

  companion object {
    // Read (and ignored) by the Java listeners of this dialog.
    const val DEFAULT_VALUE = 0
  }
}
