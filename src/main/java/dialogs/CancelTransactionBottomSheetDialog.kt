/*
 * Builds its layout in code: a question and two buttons stacked in a vertical LinearLayout. Each
 * button first dismisses the sheet and then runs its own callback, either onConfirm or onDismiss,
 * which the caller assigns before showing it.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Asks whether to leave a UPI payment that is still under way: confirm leaves, dismiss stays.
 */
class CancelTransactionBottomSheetDialog @Inject constructor() : BottomSheetDialogFragment() {
    /**
     * Both default to doing nothing. They are plain fields and are not saved with the fragment, so
     * a sheet the system recreates falls back to these defaults.
     */
    var onConfirm: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Cancel this payment?" })
            addView(Button(context).apply {
                text = "Yes, cancel"
                setOnClickListener { dismiss(); onConfirm() }
            })
            addView(Button(context).apply {
                text = "No"
                // Only this button calls onDismiss; closing the sheet by swiping it away or
                // pressing back runs neither callback.
                setOnClickListener { dismiss(); onDismiss() }
            })
        }
    }
}
