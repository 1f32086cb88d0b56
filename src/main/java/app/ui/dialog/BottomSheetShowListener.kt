/*
 * Once the bottom sheet dialog is shown, finds the sheet's container by its Material id and makes
 * it fill the parent, fully expanded and not draggable, so it cannot be swiped down.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.neetho.app.R

class BottomSheetShowListener(private val di: SelectBottomSheetDialog) : DialogInterface.OnShowListener {
	override fun onShow(dialog: DialogInterface?) {
		val d = dialog as BottomSheetDialog
		val bottomSheetInternal : View? = d.findViewById(R.id.design_bottom_sheet)
		if (bottomSheetInternal != null) {
			val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
			behaviour.isDraggable = false
			val layoutParams = bottomSheetInternal.layoutParams
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
			// Reassigning the params is what makes the new height take effect.
			bottomSheetInternal.layoutParams = layoutParams
			behaviour.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}
}
