/*
 * Shows a full-screen bottom sheet with a two-thumb slider for picking an age range that starts at
 * minAge and maxAge, with both ends also shown as text. onViewCreated builds an AgeRangeBinding
 * from the looked-up views. The slider's change listener and both button listeners are given this
 * dialog, so they work through its binding and onAgeRangeSelected. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.AgeRangeBinding
import app.billing.dpToPx
import com.brirafen.app.data.response.discover.AgeRange
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.RangeSlider
import com.neetho.app.R

class AgeSelectorDialog(@JvmField val onAgeRangeSelected: (AgeRange) -> Unit = {}, private val minAge: Int = 18, private val maxAge: Int = 56):
	BottomSheetDialogFragment() {
	@JvmField var binding: AgeRangeBinding? = null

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
		// This has to run before the dialog's content is set, which is why it sits in
		// onCreateView; Android throws when a window feature is requested after that.
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		return inflater.inflate(R.layout.preferences_age_selector, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.apply {
			val params = attributes.apply {
				width = ViewGroup.LayoutParams.MATCH_PARENT
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}
			params.windowAnimations = R.style.DialogAnimation
			// Writing the attributes back is what applies the new size and animation to the
			// window.
			attributes = params
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Fails with the id's resource name when the layout lacks a view
		fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		val ageSlider = findRequiredView<RangeSlider>(R.id.age_slider)
		val leftBtn = findRequiredView<TextView>(R.id.left_btn)
		val maxAgeText = findRequiredView<TextView>(R.id.max_age_text)
		val messageTv = findRequiredView<TextView>(R.id.message_tv)
		val minAgeText = findRequiredView<TextView>(R.id.min_age_text)
		val rightBtn = findRequiredView<TextView>(R.id.right_btn)
		val titleTv = findRequiredView<TextView>(R.id.title_tv)
		binding = AgeRangeBinding(view as RelativeLayout, ageSlider, leftBtn, maxAgeText,
            messageTv, minAgeText, rightBtn, titleTv)
		binding!!.minAgeText.text = minAge.toString()
		// Any maxAge of 56 or more reads as "55+ Yrs", so the default 56 does, while 40 reads "40
		// Yrs".
		binding!!.maxAgeText.text = if (maxAge >= 56) "55+ Yrs" else "${maxAge} Yrs"
		binding!!.ageSlider.apply {
			values = listOf(minAge.toFloat(), maxAge.toFloat())
			// Keeps the thumbs at least 4 apart: with the lower thumb at 30, the upper thumb
			// cannot go below 34.
			minSeparationValue = 4.0F
			haloRadius = 0
			setThumbRadius(dpToPx(12, context))
			setTrackHeight(dpToPx(12, context))
			addOnChangeListener(AgeRangeSliderListener(this@AgeSelectorDialog, this))
		}
		binding!!.leftBtn.setOnClickListener(DismissClickListener3(this))
		binding!!.rightBtn.setOnClickListener(AgeRangeApplyClickListener(this))
	}

}
