/*
 * Handles the config result for the seamless UPI checkout. It copies order details, merchant info
 * and the UPI priority and blacklisted app lists onto the view. It then continues the UPI setup,
 * or reports failure when UPI is not offered.
 */
package checkout.payment;

import app.executor.PaymentDataLoader;
import app.seamless.tasks.UpiAppsFetchedListener;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import java.util.List;
import java.util.Objects;

public class ConfigResponseHandler implements PaymentDataLoader.ConfigCallback {

    public final CheckoutComponents checkout;

    public ConfigResponseHandler(CheckoutComponents checkout) {
        this.checkout = checkout;
    }

    @Override
    public void onConfigResponse(ConfigResponse response, List<CFPaymentModes> paymentModeList) {
        CFDropSeamlessActivity checkoutView = (CFDropSeamlessActivity) checkout.view;
        {
            // A null view passes the cast, so this makes it fail at once with a
            // NullPointerException.
            Objects.requireNonNull(checkoutView);

            checkoutView.q = response.getOrderDetails();
            checkoutView.r = response.getMerchantInfo();
            checkoutView.t = response.getFeatureConfig().getPaymentModeConfig().getUpiPriorityApps();
            checkoutView.u = response.getFeatureConfig().getPaymentModeConfig().getUpiBlacklistedApps();

            // The config fields are stored before branching, so they are set even when UPI is
            // missing.
            if (paymentModeList.contains(CFPaymentModes.UPI)) {
                // Installed UPI apps are fetched only while the view's l is null; otherwise the
                // view's n is called directly.
                if (checkoutView.l == null) {
                    CFUPIUtil.getInstalledUPIApps(checkoutView, new UpiAppsFetchedListener(checkoutView));
                } else {
                    checkoutView.n();
                }
            } else {
                checkoutView.m(CFUtil.getResponseFromError(CFUtil.getFailedResponse("UPI is not enabled for this order.")));
            }
        }
    }

    @Override
    public void onFailure(CFErrorResponse errorResponse) {
        CFDropSeamlessActivity checkoutView = (CFDropSeamlessActivity) checkout.view;
        // The failure goes straight to the view without a null check.
        checkoutView.m(errorResponse);
    }

}
