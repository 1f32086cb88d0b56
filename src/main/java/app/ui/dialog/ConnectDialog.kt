/*
 * Shows a full-screen dialog with another profile's image, the user's own image, a cancel button
 * and a send-message button. The two image URLs are the only state written to the saved Bundle.
 * They are read back in onCreateView, before onViewCreated loads them with Picasso as rounded
 * crops anchored at the top. The two actions default to no-op objects and are not saved, so a
 * restored instance falls back to those defaults. The binding is set in onViewCreated and cleared
 * in onDestroyView.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.dpToPx
import app.ui.binding.MatchDialogBinding
import com.neetho.app.R
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class ConnectDialog(
    var imageUrl: String = "",
    var ownImageUrl: String = "",
    @JvmField var cancelAction: () -> Unit = CancelAction,
    @JvmField var sendMessageAction: () -> Unit = SendMessageAction
) : HiltSliderFragment(){

    /**
     * These are named no-op defaults, so a dialog built without callbacks can still invoke one.
     */
    object CancelAction : () -> Unit {
        override fun invoke() {}
    }

    object SendMessageAction : () -> Unit {
        override fun invoke() {}
    }

    private var binding: MatchDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.window?.requestFeature(STYLE_NO_TITLE)
        // Restores the URLs before inflation, because onViewCreated runs after this method and
        // loads them. It then uses the saved values rather than the constructor defaults.
        if(savedInstanceState!=null){
            imageUrl = savedInstanceState.getString("image","")
            ownImageUrl = savedInstanceState.getString("ownImage","")
        }
        return inflater.inflate(R.layout.connect_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreateView, or the restored URLs fall back to
        // the given default.
        outState.putString("ownImage",ownImageUrl)
        outState.putString("image",imageUrl)


    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.windowAnimations = R.style.DialogAnimation
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            // A transparent window background means only the layout's own drawing shows, so its
            // shape is not boxed in by the window.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding = view.run {
            // The root view is passed twice, once as the binding root and once as a LinearLayout
            // field. Every child lookup throws with the resource name if the layout lacks that ID.
            MatchDialogBinding(this as LinearLayout,
                findViewById<TextView>(R.id.cancel_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.cancel_button)
                        )
                    ),
                findViewById<ImageView>(R.id.image_background)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.image_background)
                        )
                    ),
                findViewById<TextView>(R.id.matched_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.matched_text)
                        )
                    ),
                findViewById<ImageView>(R.id.own_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.own_image)
                        )
                    ),
                this as LinearLayout,
               findViewById<ImageView>(R.id.profile_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.profile_image)
                        )
                    ),
                findViewById<Button>(R.id.send_message)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(R.id.send_message)
                        )
                    ))
        }
        // The corner radius is 18 dp converted to pixels, with zero margin.
        // centerCrop(Gravity.TOP) keeps the top of the picture when cropping, and fit() waits for
        // the view's measured size. Any exception raised while building the request is swallowed,
        // so the dialog still opens with this image left empty.
        try {
            Picasso.get().load(imageUrl)
                .transform(RoundedCornersTransformation(dpToPx(18, requireContext()), 0))
                .centerCrop(Gravity.TOP).fit().into(binding!!.profileImage)
        } catch (e: Exception) {
        }
        // The own image gets the same treatment and the same swallowed failure, independently of
        // the first one.
        try {
            val urlPath = ownImageUrl
            Picasso.get().load(urlPath)
                .transform(RoundedCornersTransformation(dpToPx(18, requireContext()), 0))
                .centerCrop(Gravity.TOP).fit().into(binding!!.ownImage)
        } catch (e: Exception) {
        }
        // Both listeners are constructed with this dialog, and each button has its own listener
        // class.
        binding!!.cancelButton.setOnClickListener(ParentActionClickListener(this))
        binding!!.sendMessage.setOnClickListener(ConfirmClickListener(this))
    }
}
