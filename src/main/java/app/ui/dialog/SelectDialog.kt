/*
 * Shows a full-screen dialog listing bullets as text rows, with a close action on the root and a
 * restore action on its button. The caller fills bullets before the view is created, and an empty
 * list dismisses the dialog at once. showErrors follows the activity-wide loadingState.
 * ResponseObserver reads showErrors, binding and its progress bar from this class.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.PremiumBinding
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.SelectDialogViewModel
import com.neetho.app.R

class SelectDialog: HiltLayoutFragment(R.layout.select_dialog) {

	var binding: PremiumBinding? = null
	/**
	 * Stays true until loadingState first emits.
	 */
	var showErrors = true
	/**
	 * Scoped to the activity, so this is the same instance that the activity's other fragments
	 * get.
	 */
	private val homeViewModel: HomeViewModel by activityViewModels()
	@JvmField val viewModelLazy = viewModels<SelectDialogViewModel>()
	var bullets = emptyList<String>()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.apply {
			// Set on the window's live attributes; the setLayout call after it passes the change
			// on to the window.
			attributes.windowAnimations = R.style.DialogAnimation
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.BOTTOM)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Fails with the id's resource name when the layout lacks a view
		fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		binding = PremiumBinding(view as RelativeLayout, findRequiredView<RelativeLayout>(R.id.bottom),
			findRequiredView<ImageView>(R.id.botttom_line), findRequiredView<LinearLayout>(R.id.bullets_parent),
			findRequiredView<ImageView>(R.id.close), findRequiredView<LinearLayout>(R.id.layout),
			findRequiredView<LinearLayout>(R.id.premium_sub), findRequiredView<ProgressBar>(R.id.progressBar),
			findRequiredView<TextView>(R.id.restore), findRequiredView<ImageView>(R.id.select_star),
			findRequiredView<TextView>(R.id.textViewSelect), findRequiredView<TextView>(R.id.textViewSubheading),
			findRequiredView<View>(R.id.top))
		homeViewModel.loadingState.observe(viewLifecycleOwner) {
			showErrors = it
		}
		if (bullets.isEmpty()) {
			dismiss()
		} else {
			// Clears whatever the layout itself placed in the container, so only bullet rows
			// remain.
			binding!!.bulletsParent.removeAllViews()
			bullets.forEach {
				layoutInflater
					.inflate(R.layout.select_dialog_text, null, false).apply {
						val textView = findViewById<TextView>(R.id.text_view)
							?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text_view))
						textView.text = it
						binding!!.bulletsParent.addView(this as RelativeLayout)
					}
			}
		}
		binding!!.root.setOnClickListener(CloseClickListener(this))
		binding!!.restore.setOnClickListener(RestorePurchaseClickListener2(this))
	}
}
