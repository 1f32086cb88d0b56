/*
 * Handles a tap on a UPI app row. It records the app's id as the adapter's tag and rebinds every
 * row, so only the matching row stays checked. It then puts a UpiPaymentTag for UPI intent, built
 * from the app's id, icon and name, on the dialog's pay button and enables it.
 * UpiDialogPayClickListener reads that tag when the user pays.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import app.checkout.paymode.view.UpiModeView;

import java.util.Objects;

public final class UpiAppItemClickListener implements View.OnClickListener {

    public final UpiAppDialog.UpiAppAdapter adapter;

    public final AppCompatRadioButton radioButton;

    public final int position;

    public UpiAppItemClickListener(
            UpiAppDialog.UpiAppAdapter upiAppAdapter,
            AppCompatRadioButton radioButton,
            int position
    ) {
        adapter = upiAppAdapter;
        this.radioButton = radioButton;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        UpiAppDialog.UpiAppAdapter upiAppAdapter = adapter;
        RadioButton radioButton = this.radioButton;
        // Captured at bind time, so the adapter's apps list must still hold an entry at this
        // index.
        int position = this.position;
        Objects.requireNonNull(upiAppAdapter);
        // Checks the tapped button at once; the rebind below then clears the previously checked
        // row.
        radioButton.setChecked(true);
        upiAppAdapter.tag = upiAppAdapter.apps.get(position).getAppId();
        // A full rebind is needed because the previous selection could be on any row, and each
        // row's check is derived from the tag during binding.
        upiAppAdapter.notifyDataSetChanged();
        CFUPIApp cfupiApp = upiAppAdapter.apps.get(position);

        UpiAppDialog.UpiAppAdapter.UpiAppSelectionListener upiAppSelectionListener = upiAppAdapter.listener;
        String appId = cfupiApp.getAppId();
        String base64Icon = cfupiApp.getBase64Icon();
        String displayName = cfupiApp.getDisplayName();
        // The listener must be a UpiAppSelectionRelay, and the dialog's pay button must already
        // exist, which holds only after the sheet has been shown.
        UpiAppDialog upiAppDialog = ((UpiAppSelectionRelay) upiAppSelectionListener).owner;
        upiAppDialog.payButton.setTag(new UpiModeView.UpiPaymentTag(PaymentMode.UPI_INTENT, appId, base64Icon, displayName));
        upiAppDialog.payButton.setEnabled(true);
    }
}
