/*
 * Runs when the pay-later pay button is pressed. It logs a method-select analytics event first, on
 * every press. Then it turns the option stored on the button's tag, the phone text and the save
 * flag into PaymentInitiationData and passes that to the host activity.
 */
package app.checkout.paymode.view;

import android.view.View;

import app.common.StringUtil;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class PayLaterPayListener implements View.OnClickListener {
    public final PayLaterModeView modeView;

    public PayLaterPayListener(PayLaterModeView modeView) {
        this.modeView = modeView;
    }

    @Override
    public final void onClick(View clickedView) {
        PayLaterModeView mode = this.modeView;
        // PayLaterOptionClickListener stores the option on the tag before it enables the button,
        // and PhoneTextWatcher enables the button only when the tag is non-null.
        PaymentOption paymentOption = (PaymentOption) clickedView.getTag();
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new PayLaterParams(mode, paymentOption));
        // The ten-character rule comes from when the button is enabled. Here, only a null Editable
        // falls through to the error below.
        if (mode.phoneInput.getText() != null) {
            String phone = mode.phoneInput.getText().toString();
            String imageUrl = StringUtil.getImageUrl(paymentOption.getNick());
            PaymentInitiationData data = new PaymentInitiationData(PaymentMode.PAY_LATER);
            // The option's nick is used both as the id and, through getImageUrl, as the key for
            // the image URL.
            data.setId(paymentOption.getNick());
            data.setName(paymentOption.getSanitizedName());
            data.setPhoneNo(phone);
            data.setCode(paymentOption.getCode());
            data.setImageURL(imageUrl);
            // The flag comes from saveChecked, which PayLaterSaveListener updates on every
            // checkbox change.
            data.setSaveMethod(mode.saveChecked);
            ((CashfreeNativeCheckoutActivity) mode.host).j.f(data);
            return;
        }
        mode.phoneLayout.setError("Please Enter a valid phone no.");
        mode.phoneLayout.setErrorEnabled(true);
    }
}
