/*
 * Bridges the logo image load to a LoadCallback: on failure it first paints the merchant initial
 * into the header's logo, on success it leaves the loaded image in place, and in both cases it
 * then calls onDone, so the callback always runs after the logo is final.
 */
package app.checkout.ui.sheet;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;

public class MerchantLogoLoadListener implements CFNetworkImageView.ImageLoadListener {
    public final CheckoutHeader header;
    public final LoadCallback callback;
    public final MerchantInfo merchantInfo;

    public MerchantLogoLoadListener(
        CheckoutHeader header,
        LoadCallback callback,
        MerchantInfo merchantInfo
    ) {
        this.header = header;
        this.callback = callback;
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void onLoadFailure() {
        header.drawMerchantInitial(merchantInfo);
        callback.onDone();
    }

    @Override
    public void onLoadSuccess() {
        callback.onDone();
    }
}
