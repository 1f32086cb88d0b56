/*
 * Runs on the UI thread to turn a fetched configuration into the visible checkout: header text,
 * amount and logo first, then payment mode views, then NFC wiring. Merchant and order details come
 * from ConfigResponse and are written into the activity's header. View creation, error reporting
 * and NFC state are delegated back to the activity's own methods. The NFC part runs only when the
 * activity's q field is non-null.
 */
package app.checkout.nativeflow;

import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.nfc.NfcCardReader;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.neetho.app.R;

import app.checkout.paymode.view.PaymentModeView;
import app.checkout.ui.sheet.CheckoutHeader;
import app.checkout.ui.sheet.LoadCallback;
import app.checkout.ui.sheet.MerchantLogoLoadListener;
import app.media.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Posted by {@link UpiAppsFetchedCallback} once the installed UPI apps
 * have been collected. Populates the header and adds one
 * {@link PaymentModeView} per requested payment mode; if exactly one mode
 * is requested it is selected, or an error is reported when that mode has
 * nothing to offer.
 *
 * When the device has an NFC adapter it also:
 *   (a) reports NFC availability via an analytics event,
 *   (b) constructs QrVerificationHandler and NfcCardReader, and
 *   (c) registers a BroadcastReceiver for ADAPTER_STATE_CHANGED.
 */
public final class CheckoutSetupTask implements Runnable {
        public final CashfreeNativeCheckoutActivity activity;
        public final ConfigResponse config;
        /**
         * Requested CFPaymentModes in display order; its size chooses between the single-mode path
         * and the loop that adds every mode.
         */
        public final List paymentModeList;
        /**
         * Installed UPI apps from the fetch; may be null, which the single-mode check treats the
         * same as an empty list.
         */
        public final ArrayList upiApps;

        public CheckoutSetupTask(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, ConfigResponse configResponse, List list, ArrayList arrayList) {
            this.activity = cashfreeNativeCheckoutActivity;
            this.config = configResponse;
            this.paymentModeList = list;
            this.upiApps = arrayList;
        }

        @Override
        public final void run() {
            Object obj;
            CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = this.activity;
            ConfigResponse configResponse = this.config;
            List list = this.paymentModeList;
            ArrayList arrayList = this.upiApps;
            CheckoutHeader checkoutHeader = cashfreeNativeCheckoutActivity.l;
            MerchantInfo merchantInfo = configResponse.getMerchantInfo();
            OrderDetails orderDetails = configResponse.getOrderDetails();
            // Wrapped as a LoadCallback for the logo listener; in the no-logo branch below, o() is
            // called directly instead.
            final LoadCallback loadCallback = () -> cashfreeNativeCheckoutActivity.o();
            MerchantLogoLoadListener merchantLogoLoadListener = new MerchantLogoLoadListener(checkoutHeader, loadCallback, merchantInfo);
            checkoutHeader.logoView.setImageLoadListener(merchantLogoLoadListener);
            // The resource format string receives the merchant name as its single argument.
            String string = checkoutHeader.appBar.getContext().getString(R.string.cf_pay_merchant);
            checkoutHeader.merchantNameView.setText(String.format(string, merchantInfo.getMerchantName()));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Only the exact string "USD" picks the USD toolbar format; any other currency,
            // including null, falls to the rupee format, and the amount is passed boxed as a
            // Double.
            spannableStringBuilder.append((CharSequence) String.format("USD".equals(orderDetails.getOrderCurrency()) ? checkoutHeader.appBar.getContext().getString(R.string.cf_usd_pay_text_toolbar) : checkoutHeader.appBar.getContext().getString(R.string.cf_rupee_pay_text_toolbar), Double.valueOf(orderDetails.getOrderAmount())));
            // The last two characters of the formatted text are drawn at 80% size, so a text
            // ending in "50" shows those two digits smaller; the text needs at least two
            // characters for the span start to be valid.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), 17);
            checkoutHeader.amountView.setText(spannableStringBuilder);
            // A non-blank logo URL is loaded into the logo view; a blank or missing one draws the
            // merchant's initial instead.
            if (!AppUtils.isBlank(merchantInfo.getMerchantLogo())) {
                checkoutHeader.logoView.loadUrl(merchantInfo.getMerchantLogo(), 0);
            } else {
                checkoutHeader.drawMerchantInitial(merchantInfo);
                cashfreeNativeCheckoutActivity.o();
            }
            if (list.size() == 1) {
                CFPaymentModes cFPaymentModes = (CFPaymentModes) list.get(0);
                PaymentModes paymentModes = configResponse.getPaymentModes();
                int ordinal = cFPaymentModes.ordinal();
                // Ordinal 1 errors only when the config's UPI list is empty and no apps were found
                // (null or empty), so an empty UPI list with one installed app still builds the
                // view. Ordinal 4 errors when the EMI list is empty; every other ordinal skips the
                // check.
                if (ordinal == 1) {
                    obj = (paymentModes.getUpi().isEmpty() && (arrayList == null || arrayList.isEmpty())) ? CFUtil.getErrorForNoPaymentMode(cFPaymentModes.name()) : null;
                } else if (ordinal != 4) {
                    obj = null;
                } else {
                    obj = paymentModes.getEMI().isEmpty() ? CFUtil.getErrorForNoPaymentMode(cFPaymentModes.name()) : null;
                }
                // An error goes to t() and no view is built; otherwise the view returned by m() is
                // selected unless it is null.
                if (obj != null) {
                    cashfreeNativeCheckoutActivity.t((CFErrorResponse) obj);
                } else {
                    PaymentModeView m = cashfreeNativeCheckoutActivity.m(configResponse, (CFPaymentModes) list.get(0), arrayList);
                    if (m != null) {
                        m.select();
                    }
                }
            } else {
                // With zero or several modes every mode is added through m() in list order and
                // none is selected; an empty list adds nothing.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    cashfreeNativeCheckoutActivity.m(configResponse, (CFPaymentModes) it.next(), arrayList);
                }
            }
            if (cashfreeNativeCheckoutActivity.q != null) {
                // The NFC service is looked up by its "nfc" name; without an adapter, status 1 is
                // set on q and none of the NFC objects are created.
                NfcAdapter nfcAdapter = ((NfcManager) cashfreeNativeCheckoutActivity.getSystemService("nfc")).getDefaultAdapter();
                if (nfcAdapter != null) {
                    AnalyticsUtil.addEvent(UserEvents.NFC_AVAILABLE);
                    // v() is called once here with the adapter, and again from NfcStateReceiver
                    // each time an adapter state broadcast arrives.
                    cashfreeNativeCheckoutActivity.v(nfcAdapter);
                    cashfreeNativeCheckoutActivity.H = new QrVerificationHandler(cashfreeNativeCheckoutActivity);
                    cashfreeNativeCheckoutActivity.I = new NfcCardReader();
                    // The filter limits the receiver to adapter state changes, which matters
                    // because the receiver itself does not inspect the intent.
                    cashfreeNativeCheckoutActivity.registerReceiver(new NfcStateReceiver(cashfreeNativeCheckoutActivity, nfcAdapter), new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED"));
                } else {
                    cashfreeNativeCheckoutActivity.q.setNfcStatus(1);
                }
            }
        }
    }
