/*
 * Click handler for a single net banking card. Each card gets its own instance that holds the
 * owner, the card's tag, the card and its PaymentOption. A click passes the tag's id to the
 * owner's updateSelection, outlines this card in the theme's navigation bar color and logs a
 * method-select event. It then stores the tag on the owner's pay button.
 */
package app.checkout.paymode.view;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final NetBankingPaymentMode.NetBankingOptionTag method;
    public final MaterialCardView card;
    public final PaymentOption option;
    public final NetBankingPaymentMode owner;

    public PaymentOptionClickListener(NetBankingPaymentMode owner, NetBankingPaymentMode.NetBankingOptionTag method, MaterialCardView card, PaymentOption option) {
        this.owner = owner;
        this.method = method;
        this.card = card;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // Called before this card is outlined, so clearing other outlines cannot undo the new
        // highlight.
        this.owner.updateSelection(this.method.id);
        this.card.setStrokeColor(Color.parseColor(this.owner.theme.getNavigationBarBackgroundColor()));
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new NetBankingParams(this.owner, this.option));
        this.owner.payButton.setTag(this.method);
        // Unlike pay later, no other field gates the button here; choosing a card is enough to
        // enable pay.
        this.owner.payButton.setEnabled(true);
    }
}
