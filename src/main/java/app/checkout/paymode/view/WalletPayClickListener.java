/*
 * Click handler for a wallet choice: it reads the PaymentOption stored as the clicked view's tag,
 * combines it with the entered phone number and the host's save setting into WALLET initiation
 * data, and passes that to the controller's startWallet.
 */
package app.checkout.paymode.view;

import android.view.View;

import c.e.b.r1;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class WalletPayClickListener implements View.OnClickListener {
    public final WalletPaymentMode host;

    public WalletPayClickListener(WalletPaymentMode host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's tag must hold a PaymentOption; any other tag makes this cast throw.
        PaymentOption data = (PaymentOption) v.getTag();
        if (host.phoneInput.getText() != null) {
            String phoneNo = host.phoneInput.getText().toString();
            // The wallet's nick serves both as the input to r1.h for the image URL and as the data
            // id set below.
            String imageUrl = r1.h(data.getNick());
            PaymentInitiationData walletPostData = new PaymentInitiationData(PaymentMode.WALLET);
            walletPostData.setName(data.getDisplay());
            walletPostData.setImageURL(imageUrl);
            walletPostData.setPhoneNo(phoneNo);
            walletPostData.setCode(data.getCode());
            walletPostData.setId(data.getNick());
            walletPostData.setSaveMethod(host.saveMethod);
            ((CashfreeNativeCheckoutActivity) host.listener).j.startWallet(walletPostData);
        } else {
            // The message is set before enabling the error so the layout shows this text when it
            // turns the error on.
            host.phoneLayout.setError("Please Enter a valid phone no.");
            host.phoneLayout.setErrorEnabled(true);
        }
    }
}
