/*
 * Shows the chosen app's icon above an Open button. Tapping Open closes the sheet and starts that
 * app's launch activity, found through the package manager. setUpiApp has to be called before the
 * view is created, because onCreateView reads the icon and the package name from these fields.
 */
package dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Offers to open the UPI app the user picked, to approve the mandate there.
 */
class OpenUpiAppBottomSheetDialog @Inject constructor() : BottomSheetDialogFragment() {
    private var appIcon: Drawable? = null
    /**
     * Both stay null until setUpiApp runs, and neither is saved if the fragment is recreated. With
     * a null icon the image is empty, and with a null package name Open only closes the sheet.
     */
    private var packageName: String? = null

    fun setUpiApp(icon: Drawable, packageName: String) {
        this.appIcon = icon
        this.packageName = packageName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageDrawable(appIcon) })
            addView(Button(context).apply {
                text = "Open"
                setOnClickListener {
                    dismiss()
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launch activity; then the second let is skipped, nothing starts, and
                    // the sheet has simply closed.
                    packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
                        ?.let { context.startActivity(it) }
                }
            })
        }
    }
}
