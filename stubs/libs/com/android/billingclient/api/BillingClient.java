// Stand-in for com.android.billingclient:billing (6.x API), which the registry does not serve: a
// store that answers unpaid. A purchase flow ends USER_CANCELED with no purchase; only a test's own
// setTestPurchaseOnNextFlow(true) makes the next flow return one purchase. Product details carry the
// price the backend stand-in gives each product (its plan's amount, in rupees), formatted as the store
// formats it for the device's locale.
// Results come on the main looper. Owned purchases are kept in memory for the process.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.function.ToLongFunction;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final Object LOCK = new Object();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean purchaseOnNextFlow = false;
    private static ToLongFunction<String> rupees = product -> 0L;
    private static final SecureRandom random = new SecureRandom();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready = false;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds with a null listener or without enablePendingPurchases, where Play Billing's
            // build() throws IllegalArgumentException.
            return new BillingClient(listener);
        }
    }

    /**
     * No method here checks this flag; Play Billing answers SERVICE_DISCONNECTED to calls made
     * before a connection is set up.
     */
    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Readiness is set at once and setup always reports OK; no store service is reached.
        ready = true;
        post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        synchronized (LOCK) {
            // Every requested id gets details, priced 0 unless setTestPrices says otherwise; Play
            // Billing leaves out products it does not know.
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                long amount = rupees.applyAsLong(product.getProductId());
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
                format.setCurrency(Currency.getInstance("INR"));
                ProductDetails.OneTimePurchaseOfferDetails price = new ProductDetails.OneTimePurchaseOfferDetails(
                        amount * 1_000_000L, "INR", format.format(amount));
                details.add(new ProductDetails(product.getProductId(), product.getProductType(), price));
            }
        }
        post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    /**
     * No purchase screen is shown and the activity is unused; the call returns OK even when the
     * flow then reports USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = null;
        synchronized (LOCK) {
            if (purchaseOnNextFlow) {
                purchaseOnNextFlow = false;
                ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
                List<String> products = new ArrayList<>();
                products.add(product.getProductId());
                purchase = new Purchase(product.getProductType(), "GPA." + digits(4) + "-" + digits(4) + "-" + digits(4) + "-" + digits(5),
                        token(), products, false);
                BillingFlowParams.SubscriptionUpdateParams update = params.getSubscriptionUpdateParams();
                if (update != null) {
                    owned.removeIf(p -> p.getPurchaseToken().equals(update.getOldPurchaseToken()));
                }
                owned.add(purchase);
            }
        }
        if (purchase != null) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(ok(), purchases));
        } else {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        synchronized (LOCK) {
            for (int i = 0; i < owned.size(); i++) {
                Purchase p = owned.get(i);
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    owned.set(i, p.acknowledged());
                    result = ok();
                }
            }
        }
        BillingResult answer = result;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean removed;
        synchronized (LOCK) {
            removed = owned.removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken()));
        }
        BillingResult result = removed ? ok() : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (LOCK) {
            for (Purchase p : owned) {
                if (p.productType.equals(productType)) purchases.add(p);
            }
        }
        post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }

    /** Test hook: the next purchase flow returns one new, unacknowledged purchase instead of USER_CANCELED. */
    public static void setTestPurchaseOnNextFlow(boolean purchase) {
        synchronized (LOCK) {
            purchaseOnNextFlow = purchase;
        }
    }

    /** The store's price of each product, in rupees (the backend stand-in gives its plan amounts when it starts). */
    public static void setTestPrices(ToLongFunction<String> pricesInRupees) {
        synchronized (LOCK) {
            rupees = pricesInRupees;
        }
    }

    /** Test hook: forgets owned purchases and a pending test purchase. */
    public static void resetTestState() {
        synchronized (LOCK) {
            owned.clear();
            purchaseOnNextFlow = false;
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static String token() {
        String chars = "abcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        sb.append(".AO-J1O");
        for (int i = 0; i < 100; i++) sb.append((char) ('A' + random.nextInt(26)));
        return sb.toString();
    }
}
