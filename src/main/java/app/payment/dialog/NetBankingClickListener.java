/*
 * Turns a clicked view's net banking tag into a NET_BANKING PaymentInitiationData carrying its
 * name, code and image URL. It passes that data to the checkout activity and closes the dialog.
 */
package app.payment.dialog;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.paymode.view.NetBankingPaymentMode;

/**
 * A {@link View.OnClickListener} that hands the selected net banking option
 * to the checkout activity and dismisses the dialog.
 */
public final class NetBankingClickListener implements View.OnClickListener {
    public final NetBankingDialog dialog;

    public NetBankingClickListener(NetBankingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry a NetBankingOptionTag, as PaymentOptionClickListener puts on
        // the pay button. Any other tag type throws ClassCastException, and a null tag fails on
        // the first field read.
        NetBankingPaymentMode.NetBankingOptionTag tag =
                (NetBankingPaymentMode.NetBankingOptionTag) v.getTag();
        PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
        data.setName(tag.displayName);
        data.setCode(tag.code);
        data.setImageURL(tag.imageUrl);
        ((CashfreeNativeCheckoutActivity) dialog.listener).j.e(data);
        dialog.dismiss();
    }
}
