/*
 * Once the EMI sheet's dialog is shown, finds the Material bottom sheet container, stretches it to
 * full height and sets its behaviour to expanded. If the container is absent, nothing changes.
 */
package app.payment.dialog;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.neetho.app.R;

import d.g.a.e.h.d_2;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {

    public final EmiBottomSheet owner;

    @Override
    public final void onShow(DialogInterface dialog) {
        // The dialog passed in must be a d_2, or the cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) ((d_2) dialog).findViewById(R.id.design_bottom_sheet);
        if (layout != null) {
            // Stretch the sheet to full height and open it expanded
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(layout);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // The height is only changed when the container already has layout params.
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layout.setLayoutParams(layoutParams);
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public ExpandOnShowListener(EmiBottomSheet owner) {
        this.owner = owner;
    }
}
