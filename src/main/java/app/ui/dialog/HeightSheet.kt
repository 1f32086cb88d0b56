/*
 * Shows a full-screen bottom sheet with a two-thumb slider and two labels for a height range,
 * seeded from the Height the caller passes in. The style is set in onCreate, the layout inflated
 * in onCreateView, then bound and wired in onViewCreated. The window is stretched in onStart, and
 * the binding is dropped in onDestroyView.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.billing.dpToPx
import app.ui.binding.HeightRangeDialogBinding
import com.brirafen.app.data.response.discover.Height
import com.neetho.app.R

/**
 * Bottom-sheet range picker for height; the chosen range goes back through onHeightSet.
 */
class HeightSheet(
    @JvmField val onHeightSet: (height:Height) -> Unit = {},
    val heightPreference: Height = Height(96, 48),
) : BottomSheetDialogFragment() {
    // Non-null only between onViewCreated and onDestroyView.
    @JvmField var binding: HeightRangeDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.preferences_height_selector, container, false)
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
        binding = HeightRangeDialogBinding.bind(view)

        // The labels take the Height's text fields, while the slider takes its numeric min_height
        // and max_height. The two need to agree for the labels to match the thumbs when the sheet
        // opens.
        binding?.minHeightText?.text = heightPreference.minHeight
        binding?.maxHeightText?.text = heightPreference.maxHeight

        // Two values give the slider two thumbs, lower first. minSeparationValue then keeps them
        // at least 4.0 slider units apart, so a range such as 60 to 62 cannot be picked.
        binding?.heightSlider?.values = listOf(heightPreference.min_height.toFloat(), heightPreference.max_height.toFloat())
        binding?.heightSlider?.minSeparationValue = 4.0f
        binding?.heightSlider?.haloRadius = 0
        binding?.heightSlider?.thumbRadius = dpToPx(12, binding?.heightSlider!!.context)
        binding?.heightSlider?.trackHeight = dpToPx(12, binding?.heightSlider!!.context)

        // The range listener gets the slider itself as well as this sheet, while each button
        // handler gets only the sheet.
        binding?.heightSlider?.addOnChangeListener(HeightRangeSliderListener(binding!!.heightSlider,this))

        binding?.leftBtn?.setOnClickListener(DismissSheetClickListener(this))

        binding?.rightBtn?.setOnClickListener(HeightClickListener(this))

    }
}
