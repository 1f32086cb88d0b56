/*
 * Show listener for a bottom-sheet dialog. It holds no state, so the one static instance can be
 * shared by every dialog.
 */
package ui.callbacks;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.neetho.app.R;

import d.g.a.e.h.d_2;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public static final BottomSheetShowListener instance = new BottomSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The cast assumes the dialog is a d_2; any other DialogInterface throws
        // ClassCastException.
        d_2 dialog = (d_2) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.f(bottomSheet);
            behavior.m(BottomSheetBehavior.STATE_EXPANDED);
            behavior.I = false;
        }
    }

}
