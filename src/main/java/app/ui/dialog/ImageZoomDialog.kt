/*
 * Shows the image at imageUrl full screen in a pinch-zoomable view, loaded with Glide. The caller
 * sets imageUrl before the view is created. A click on the background goes to DismissClickListener
 * and touches on the image go to TouchStateListener; both are given this dialog.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.ZoomImageBinding
import com.jsibbold.zoomage.ZoomageView
import com.neetho.app.R

class ImageZoomDialog : DialogFragment(R.layout.image_zoom_dialog) {
	var imageUrl: String? = null
	private var binding: ZoomImageBinding? = null

	// Cleared when a second finger touches, so a pinch does not close the dialog
	@JvmField var singleTouch = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.Theme_PopupInNavigationBar)
		// Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
		if (savedInstanceState != null) dismiss()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// This has to come before the dialog's content is set, because a later request throws. The
		// layout itself is inflated by super from the resource passed to the constructor.
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		return super.onCreateView(inflater, container, savedInstanceState)
	}


	override fun onStart() {
		super.onStart()

		dialog?.window?.apply {
			val params = attributes.apply {
				width = ViewGroup.LayoutParams.MATCH_PARENT
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}
			// Writing the attributes back applies the full-screen size.
			attributes = params
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val root = view as RelativeLayout
		val zoomImage = view.findViewById<ZoomageView>(R.id.zoom_image)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.zoom_image))
		binding =
			ZoomImageBinding(root, root, zoomImage)
		binding!!.root.setOnClickListener(DismissClickListener(this))
		com.bumptech.glide.Glide.with(requireContext())
			.load(imageUrl)
			.into(binding!!.zoomImage)
		binding!!.zoomImage.setOnTouchListener(TouchStateListener(this))
		// Replaces the window's own background so only the layout and the image are drawn.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
	}

}
