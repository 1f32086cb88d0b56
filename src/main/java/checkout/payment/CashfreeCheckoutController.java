/*
 * Runs the native checkout flow. Its start methods turn a PaymentInitiationData into an SDK
 * payment object for net banking, pay later, UPI or QR, or a wallet. Each logs analytics events
 * and passes the object to the checkout activity. As the data loader's callback, onConfigResponse
 * checks the order id, picks the activity's next setup step and may start a saved-card fetch.
 * Saved-card results are relayed to savedCardsListener. Every start method reads the session field
 * at call time, and reset cancels the loader's requests and clears both session and listener.
 * Every use of activity casts it to CashfreeNativeCheckoutActivity.
 */
package checkout.payment;

import app.checkout.CheckoutPersistence;
import app.checkout.nativeflow.CheckoutSetupTask;
import app.checkout.nativeflow.UpiAppsFetchedCallback;
import app.executor.ConfigTask;
import app.executor.ExecutorHolder;
import app.executor.PaymentDataLoader;
import app.executor.SavedCardsCallbackAdapter;
import app.http.sslpin.NetworkChecks;
import app.lifecycle.Lifecycle;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.netbanking.CFNetBanking;
import com.cashfree.pg.core.api.netbanking.CFNetBankingPayment;
import com.cashfree.pg.core.api.paylater.CFPayLater;
import com.cashfree.pg.core.api.paylater.CFPayLaterPayment;
import com.cashfree.pg.core.api.qrcode.CFQRCodePayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.wallet.CFWallet;
import com.cashfree.pg.core.api.wallet.CFWalletPayment;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import event.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

public class CashfreeCheckoutController extends CheckoutBase
        implements PaymentDataLoader.ConfigCallback, PaymentDataLoader.SavedCardsCallback {

    /**
     * Public and set from outside this class. Every builder in the start methods takes whatever
     * value it holds at that moment, and reset clears it.
     */
    public CFSession session;
    /**
     * Receives the saved-card results relayed from the callbacks below; while null, results are
     * only logged. It is cleared when the config turns saved-card fetching off, and on reset.
     */
    public PaymentDataLoader.SavedCardsCallback savedCardsListener;
    public final Lifecycle activity;
    public final PaymentDataLoader dataLoader;
    public final ExecutorHolder executorHolder;
    public final PaymentVerificationDAO verificationDao;

    public CashfreeCheckoutController(final Lifecycle activity, NetworkChecks networkChecks) {
        this.activity = activity;
        // The loader, the executor holder and the verification DAO each get their own
        // single-thread executor, so tasks on each run one at a time and in order, independent of
        // the other two.
        this.dataLoader = new PaymentDataLoader(Executors.newSingleThreadExecutor(), networkChecks);
        this.executorHolder = new ExecutorHolder(Executors.newSingleThreadExecutor());
        this.verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), networkChecks);
    }



    @Override
    public void onSavedCardsFailure(CFErrorResponse errorResponse) {
        // Logs the failure first, then forwards it only if a listener is registered.
        Logger.getInstance().error("Saved Cards ", errorResponse.getMessage());
        if (savedCardsListener != null) savedCardsListener.onSavedCardsFailure(errorResponse);
    }

    @Override
    public void onSavedCardsSuccess(SavedCardsResponse savedCardsResponse) {
        // Logs how many saved cards arrived, for example "3" for a three-card array, before
        // forwarding.
        Logger.getInstance().debug("Saved Cards list size", String.valueOf(savedCardsResponse.getSavedCards().length));
        if (savedCardsListener != null) savedCardsListener.onSavedCardsSuccess(savedCardsResponse);
    }

    @Override
    public void onConfigResponse(ConfigResponse configResponse,
                                 List<CFPaymentModes> paymentModeList) {
        boolean isOrderIdValid = true;
        // The check compares against getOrderId2, which yields "NA" when the loader has no session
        // order id, so a real config order id then always fails here and onFailure reports a
        // mismatch.
        if (!configResponse.getOrderDetails().getOrderId().equals(getOrderId2())) {
            onFailure(CFUtil.getResponseFromError(CFUtil.getOrderIDMismatch()));
            isOrderIdValid = false;
        }

        if (isOrderIdValid) {
            CashfreeNativeCheckoutActivity checkoutView = (CashfreeNativeCheckoutActivity) activity;
            {
                // A cast of null succeeds, so this check makes a null activity fail at once with a
                // NullPointerException.
                Objects.requireNonNull(checkoutView);
                // An empty mode list ends setup with a failure response handed to the activity's
                // t.
                if (paymentModeList.isEmpty()) {
                    checkoutView.t(CFUtil.getResponseFromError(CFUtil.getFailedResponse(
                            "no payment_modes are available as per configuration.")));
                } else if (paymentModeList.contains(CFPaymentModes.UPI)) {
                    // When UPI is offered, setup continues inside UpiAppsFetchedCallback after the
                    // installed UPI apps are found, so the mode list and config are passed along
                    // to it.
                    CFUPIUtil.getInstalledUPIApps(checkoutView,
                            new UpiAppsFetchedCallback(checkoutView,
                                    paymentModeList,
                                    configResponse));
                } else {
                    // The quick-checkout step is considered only when the activity's D flag is
                    // true.
                    if (checkoutView.D) {
                        boolean quickCheckoutShown = false;
                        String storedValue = CheckoutPersistence.instance.getString("quick_checkout_shown");
                        try {
                            // parseBoolean returns false for null or any text other than "true" in
                            // any case, so a missing entry counts as not yet shown.
                            quickCheckoutShown = Boolean.parseBoolean(storedValue);
                        } catch (Exception ignored) {
                        }
                        // Prepare the quick checkout modes only if they were not shown yet
                        if (!quickCheckoutShown) {
                            // The installed UPI app list is passed empty because this branch is
                            // only reached when UPI is not among the modes.
                            checkoutView.j.runConfigTask(paymentModeList, configResponse.getPaymentModes(),
                                    configResponse.getOrderDetails(), new ArrayList<>(), checkoutView);
                        }
                    }
                    // Setup of the view is posted to the UI thread; it runs in this branch whether
                    // or not the quick-checkout task was started.
                    checkoutView.runOnUiThread(new CheckoutSetupTask(checkoutView, configResponse, paymentModeList, null));
                }
            }
        }

        // This step runs after the order-id check whatever its outcome, and only when card payment
        // is among the offered modes.
        if (paymentModeList.contains(CFPaymentModes.CARD)) {
            if (configResponse.getFeatureConfig().getCFFeaturesConfig().isFetchSavedCardEnabled()) {
                CFPayment payment = dataLoader.getCheckoutPayment();
                SavedCardsCallbackAdapter savedCardsCallback = new SavedCardsCallbackAdapter(dataLoader, this);
                // The fetch uses the session of the loader's checkout payment, and the adapter is
                // built with this controller as its callback.
                CFCorePaymentGatewayService.getInstance().fetchSavedCards(payment.getCfSession(), savedCardsCallback);
            } else {
                // Dropping the listener means no earlier listener waits for saved cards that will
                // not be fetched.
                savedCardsListener = null;
            }
        }
    }

    @Override
    public void reset() {
        // Both pending loader requests are cancelled before session and listener are cleared, so
        // the next checkout starts with neither.
        dataLoader.configRequest.cancel();
        dataLoader.paymentRequest.cancel();
        this.session = null;
        this.savedCardsListener = null;
    }

    public void startNetBanking(final PaymentInitiationData paymentInitiationData) {

        // The same map goes with both the pay and started events. Appending "" makes a null name
        // appear as the text "null" instead of failing.
        final HashMap<String, String> paymentParams = new HashMap<String, String>() {{
            put("payment_mode", PaymentMode.NET_BANKING.name());
            put("payment_method", paymentInitiationData.getName() + "");
        }};
        // The pay event is logged before the builders run, so it is recorded even when building
        // fails.
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, paymentParams);

        try {
            CFNetBanking cfNetBanking =
                    new CFNetBanking.CFNetBankingBuilder()
                            .setBankCode(paymentInitiationData.getCode())
                            .build();

            CFNetBankingPayment cfNetBankingPayment = new CFNetBankingPayment.CFNetBankingPaymentBuilder()
                    .setCfNetBanking(cfNetBanking)
                    .setSession(this.session)
                    .build();

            // The started event is sent only after both builders succeeded.
            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, paymentParams);

            ((CashfreeNativeCheckoutActivity) activity).r(cfNetBankingPayment, paymentInitiationData);
        } catch (CFInvalidArgumentException e) {
            // A build failure is printed and reported to the activity as a failure.
            e.printStackTrace();
            onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
        }
    }

    /**
     * Builds a pay-later payment whose provider is the data's id and whose phone is its phone
     * number. A build failure is only printed; no failure reaches the activity.
     */
    public void startPayLater(final PaymentInitiationData paymentInitiationData) {

        final HashMap<String, String> paymentParams = new HashMap<String, String>() {{
            put("payment_mode", paymentInitiationData.getPaymentMode().name());
            put("payment_method", paymentInitiationData.getId());
        }};
        // Logged before building, as in net banking.
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, paymentParams);

        try {
            CFPayLater cfPayLater =
                    new CFPayLater.CFPayLaterBuilder()
                            .setProvider(paymentInitiationData.getId())
                            .setPhone(paymentInitiationData.getPhoneNo())
                            .build();

            CFPayLaterPayment cfPayLaterPayment = new CFPayLaterPayment.CFPayLaterPaymentBuilder()
                    .setCfPayLater(cfPayLater)
                    .setSession(this.session)
                    .build();

            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, paymentParams);

            ((CashfreeNativeCheckoutActivity) activity).r(cfPayLaterPayment, paymentInitiationData);
        } catch (CFInvalidArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the UPI channel from the payment mode. QR_CODE builds a QR payment from the session
     * alone and sends no analytics events. UPI_COLLECT uses the id as the UPI id to collect from.
     * Any other mode takes the intent path, where the id is also logged as the payment method.
     */
    public void startUpi(final PaymentInitiationData paymentInitiationData) {
        try {
            CFUPIPayment cfupiPayment;
            final HashMap<String, String> paymentParams = new HashMap<String, String>() {{
                put("payment_mode", "UPI");
            }};

            if (paymentInitiationData.getPaymentMode() == PaymentMode.QR_CODE) {
                final CFQRCodePayment qrCodePayment = new CFQRCodePayment.CFQRCodePaymentBuilder()
                        .setSession(this.session)
                        .build();
                paymentParams.put("channel", "QR");

                ((CashfreeNativeCheckoutActivity) activity).r(qrCodePayment, paymentInitiationData);
            } else {
                CFUPI cfupi;
                if (paymentInitiationData.getPaymentMode() == PaymentMode.UPI_COLLECT) {
                    // On the collect path the id is sent as the UPI id and is not added to the
                    // analytics map.
                    cfupi = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.COLLECT)
                            .setUPIID(paymentInitiationData.getId())
                            .build();
                    paymentParams.put("channel", "COLLECT");
                } else {
                    cfupi = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT)
                            .setUPIID(paymentInitiationData.getId())
                            .build();
                    paymentParams.put("channel", "INTENT");
                    paymentParams.put("payment_method", paymentInitiationData.getId());
                }

                // The pay event is sent after the channel is known, so it carries COLLECT or
                // INTENT.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, paymentParams);

                cfupiPayment = new CFUPIPayment.CFUPIPaymentBuilder()
                        .setCfUPI(cfupi)
                        .setSession(this.session)
                        .build();
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, paymentParams);
                ((CashfreeNativeCheckoutActivity) activity).r(cfupiPayment, paymentInitiationData);


            }

        } catch (CFInvalidArgumentException e) {
            // A build failure is only logged under this tag; the activity is not told.
            Logger.getInstance().error("createUPIPayment", e.getMessage());
        }
    }

    /**
     * Same steps as pay later, with the id as wallet provider and the phone number passed to the
     * wallet builder.
     */
    public void startWallet(final PaymentInitiationData paymentInitiationData) {

        final HashMap<String, String> paymentParams = new HashMap<String, String>() {{
            put("payment_mode", paymentInitiationData.getPaymentMode().name());
            put("payment_method", paymentInitiationData.getId());
        }};
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, paymentParams);

        try {
            CFWallet cfWallet =
                    new CFWallet.CFWalletBuilder()
                            .setProvider(paymentInitiationData.getId())
                            .setPhone(paymentInitiationData.getPhoneNo())
                            .build();

            CFWalletPayment cfWalletPayment = new CFWalletPayment.CFWalletPaymentBuilder()
                    .setCfWallet(cfWallet)
                    .setSession(this.session)
                    .build();

            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, paymentParams);

            ((CashfreeNativeCheckoutActivity) activity).r(cfWalletPayment, paymentInitiationData);
        } catch (CFInvalidArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the order id of the loader's checkout payment session. If the payment, its session
     * or the order id is null, it returns "NA", for example before any payment is loaded.
     */
    public String getOrderId2() {
        CFPayment payment = dataLoader.getCheckoutPayment();
        if (payment != null && payment.getCfSession() != null && payment.getCfSession().getOrderId() != null) {
            return payment.getCfSession().getOrderId();
        }

        return "NA";
    }

    /**
     * Posts a ConfigTask to the controller's single-thread executor, so config tasks run one after
     * another in submission order, and the given listener receives the outcome.
     */
    public void runConfigTask(List<CFPaymentModes> paymentModeList,
                              PaymentModes configResponse, OrderDetails orderDetails,
                              List<CFUPIApp> installedUPIApps,
                              ExecutorHolder.Listener listener) {
        // The environment comes from the persisted payment's session, not from this controller's
        // session field.
        CFSession.Environment environment = CheckoutPersistence.restorePayment().getCfSession().getCFEnvironment();
        ExecutorHolder holder = this.executorHolder;
        holder.executor.execute(new ConfigTask(holder, environment, listener, paymentModeList, configResponse, installedUPIApps, orderDetails));
    }

    @Override
    public void onFailure(CFErrorResponse errorResponse) {
        // A null response is treated as a lost connection: the event is logged with a fixed
        // no-internet code and message, and the activity's t gets a failure built from that same
        // message.
        if (errorResponse == null) {
            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_initiation_error, new HashMap<String, String>() {{
                put("error_code", "no_internet_connection");
                put("error_message", "Please check your internet connection and try again.");
            }});

            ((CashfreeNativeCheckoutActivity) activity).t(CFUtil.getResponseFromError(CFUtil.getFailedResponse("Please check your internet connection and try again.")));
        } else {
            // Otherwise the response's own code and message are logged, and the response is passed
            // to t unchanged.
            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_initiation_error, new HashMap<String, String>() {{
                put("error_code", errorResponse.getCode());
                put("error_message", errorResponse.getMessage());
            }});

            ((CashfreeNativeCheckoutActivity) activity).t(errorResponse);
        }
    }
}
