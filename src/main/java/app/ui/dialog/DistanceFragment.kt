/*
 * Shows a full-screen bottom sheet with a slider and a label for one distance, starting from the
 * value the caller passes in. onCreate sets the style, onCreateView inflates the layout,
 * onViewCreated binds it, fills the label and slider and attaches handlers, and onStart stretches
 * the window. The binding exists only between onViewCreated and onDestroyView.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.billing.dpToPx
import app.ui.binding.DistanceBinding
import com.neetho.app.R

/**
 * Bottom-sheet picker for a single distance; the chosen value goes back through onDistanceSet.
 */
class DistanceFragment(
    @JvmField val onDistanceSet: (Int) -> Unit = {},
    val distance: Int = 51,
) : BottomSheetDialogFragment() {
    // Set in onViewCreated and cleared in onDestroyView, so it is null whenever the sheet has no
    // view.
    @JvmField var binding: DistanceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.preferences_distance_selector, container, false)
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
            // Both sizes are MATCH_PARENT, so the window fills the screen; the changes take effect
            // only when params are written back to attributes.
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
        binding = DistanceBinding.bind(view)

        // Values above 50 share one label: the default 51 reads "50+ Kms", while 30 reads "30
        // Kms".
        binding?.distance?.text = if (distance > 50) "50+ Kms" else distance.toString() + " Kms"

        binding?.distanceSlider?.value = distance.toFloat()

        binding?.distanceSlider?.haloRadius = 0
        binding?.distanceSlider?.thumbRadius = dpToPx(12, binding?.distanceSlider!!.context)
        binding?.distanceSlider?.trackHeight = dpToPx(12, binding?.distanceSlider!!.context)

        // The slider listener and both button handlers each take this fragment itself as their
        // only argument.
        binding?.distanceSlider?.addOnChangeListener(DistanceSliderListener(this))

        binding?.leftBtn?.setOnClickListener(AgeDismissClickListener(this))

        binding?.rightBtn?.setOnClickListener(DistanceSelectedClickListener(this))

    }
}

// The preferences screen opens this sheet under this name.
typealias DistanceSheet = DistanceFragment
