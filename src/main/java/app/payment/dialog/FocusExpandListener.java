/*
 * Expands the NetBankingDialog's bottom sheet as soon as its search field gains focus. Losing
 * focus leaves the sheet as it is.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.neetho.app.R;

public final class FocusExpandListener implements View.OnFocusChangeListener {

    public final NetBankingDialog dialog;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        NetBankingDialog netBankingDialog = this.dialog;

        if (hasFocus) {
            FrameLayout frameLayout = (FrameLayout) netBankingDialog.findViewById(R.id.design_bottom_sheet);

            // 3 is BottomSheetBehavior.STATE_EXPANDED; from throws if the container is not a
            // CoordinatorLayout child carrying a BottomSheetBehavior.
            BottomSheetBehavior.from(frameLayout).setState(3);
        }
    }

    public FocusExpandListener(NetBankingDialog dialog) {

        this.dialog = dialog;
    }
}
