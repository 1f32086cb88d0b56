/*
 * Builds the UpiAppDialog's contents when the sheet is shown. It inflates a pay button, pins it to
 * the bottom of the sheet container, and posts BottomMarginRunnable so the coordinator leaves room
 * for that button once it can be measured. It then styles the button, creates the adapter with a
 * UpiAppSelectionRelay, wires the pay click, fills and attaches the app list, and expands the
 * sheet. The dialog's payButton field is set here, and both click listeners depend on it.
 */
package app.payment.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ButtonStyler;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.neetho.app.R;

import java.util.Objects;

public final class UpiDialogShowListener implements DialogInterface.OnShowListener {
    public final UpiAppDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        UpiAppDialog upiAppDialog = dialog;
        Objects.requireNonNull(upiAppDialog);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        // These ids come from the bottom sheet dialog's own layout; the coordinator is the view
        // whose bottom margin gets adjusted.
        CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = upiAppDialog.findViewById(R.id.container);
        View view = bottomSheetDialog.getLayoutInflater().inflate(R.layout.cf_dialog_layout_button, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the full width at its
        // natural height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        frameLayout.addView(view);
        // Posting defers the margin update until after the newly added button is attached, so
        // measuring it then gives its real height.
        view.post(new BottomMarginRunnable(coordinatorLayout, view, frameLayout));
        // Assigned before the adapter and listeners are created, because row clicks and the pay
        // click both read this field.
        upiAppDialog.payButton = (MaterialButton) view.findViewById(R.id.btn_pay);
        ButtonStyler.applyStyle(
                upiAppDialog.payButton,
                upiAppDialog.orderDetails,
                upiAppDialog.theme
        );
        // The relay gives the row click listeners a path from the adapter back to this dialog.
        UpiAppDialog.UpiAppAdapter upiAppAdapter = new UpiAppDialog.UpiAppAdapter(upiAppDialog.theme, new UpiAppSelectionRelay(upiAppDialog));
        upiAppDialog.payButton.setOnClickListener(new UpiDialogPayClickListener(upiAppDialog));
        // The adapter uses the dialog's list object directly rather than its own empty default.
        upiAppAdapter.apps = upiAppDialog.apps;
        upiAppAdapter.notifyDataSetChanged();
        ((RecyclerView) upiAppDialog.findViewById(R.id.upi_rv)).setAdapter(upiAppAdapter);
        BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).m(BottomSheetBehavior.STATE_EXPANDED);
    }

    public UpiDialogShowListener(UpiAppDialog upiAppDialog) {
        dialog = upiAppDialog;
    }
}
