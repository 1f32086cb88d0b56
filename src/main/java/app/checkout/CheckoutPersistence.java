/*
 * Stores checkout state in a PrefsStore as JSON strings. One key holds a drop-checkout payment:
 * its session, enabled payment modes, theme colours and platform string. Two per-environment keys
 * hold quick-checkout items. The constructor picks the store once, trying encrypted storage first
 * and falling back to encoded storage if that constructor throws. savePayment and restorePayment
 * share one layout, so renaming a key in one breaks the other. Read failures are logged or
 * printed, and callers get a default store or null instead of an exception.
 */
package app.checkout;

import android.content.Context;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;

import app.checkout.nativeflow.QuickCheckoutStore;
import event.log.Logger;
import secure.prefs.EncodedPrefs;
import secure.prefs.EncryptedPrefs;
import secure.prefs.PrefsStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutPersistence {

    /**
     * Shared instance slot; nothing in this class assigns it.
     */
    public static CheckoutPersistence instance;

    /**
     * Fixed in the constructor; every read and write in this class goes through it.
     */
    public final PrefsStore storage;

    public CheckoutPersistence(Context context, String walletName) {
        PrefsStore temp;
        try {
            temp = new EncryptedPrefs(context, walletName);
        } catch (Exception error) {
            // Fall back to plain encoded storage when encrypted storage is unavailable
            temp = new EncodedPrefs(context, walletName);
        }
        storage = temp;
    }

    /**
     * PRODUCTION reads the production key, and every other environment reads the sandbox key. Each
     * item is parsed in its own try, so one bad entry is skipped without dropping the rest. If the
     * stored string is not a JSON object, the outer catch logs it before items is assigned, so the
     * returned store keeps its default items.
     */
    public QuickCheckoutStore loadQuickCheckout(CFSession.Environment cfEnvironment) {
        QuickCheckoutStore quickCheckoutStore = new QuickCheckoutStore();
        ArrayList<QuickCheckoutStore.QuickCheckoutItem> quickCheckoutDatum = new ArrayList<>();
        try {
            JSONObject environmentJSON;
            if (cfEnvironment == CFSession.Environment.PRODUCTION) {
                environmentJSON = new JSONObject(storage.getString("quick_checkout_data_production"));
            } else {
                environmentJSON = new JSONObject(storage.getString("quick_checkout_data_sandbox"));
            }
            // A quickCheckout value that is not an array is printed here, and the still-empty list
            // is assigned below.
            try {
                if (environmentJSON.has("quickCheckout")) {
                    JSONArray quickCheckoutArray = environmentJSON.getJSONArray("quickCheckout");
                    for (int index = 0; index < quickCheckoutArray.length(); index++) {
                        try {
                            quickCheckoutDatum.add(QuickCheckoutStore.QuickCheckoutItem.fromJSON(quickCheckoutArray.getJSONObject(index)));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            quickCheckoutStore.items = quickCheckoutDatum;
        } catch (Exception e) {
            Logger.getInstance().debug("CFUIPersistence", e.getMessage());
        }
        return quickCheckoutStore;
    }

    /**
     * Rebuilds a payment from the layout savePayment writes. A missing key, malformed JSON, or an
     * environment or payment-mode name unknown to valueOf lands in the catch, which logs it and
     * returns null, so callers must check for null.
     */
    public CFDropCheckoutPayment restorePayment() {
        String data = storage.getString("checkout_payment");
        CFDropCheckoutPayment payment = null;
        try {
            JSONObject paymentObject = new JSONObject(data);
            JSONObject sessionJSON = paymentObject.getJSONObject("session");
            CFSession cfSession =
                    new CFSession.CFSessionBuilder()
                            .setPaymentSessionID(sessionJSON.getString("payment_session_id"))
                            .setEnvironment(CFSession.Environment.valueOf(sessionJSON.getString("environment")))
                            .setOrderId(sessionJSON.getString("orderId")).build();
            JSONObject uiConfigJSON = paymentObject.getJSONObject("ui_config");
            CFTheme uiTheme = new CFTheme.CFThemeBuilder()
                    .setPrimaryTextColor(uiConfigJSON.getString("primaryTextColor"))
                    .setSecondaryTextColor(uiConfigJSON.getString("secondaryTextColor"))
                    .setBackgroundColor(uiConfigJSON.getString("backgroundColor"))
                    .setNavigationBarBackgroundColor(uiConfigJSON.getString("navigationBarBackgroundColor"))
                    .setNavigationBarTextColor(uiConfigJSON.getString("navigationBarTextColor"))
                    .setButtonBackgroundColor(uiConfigJSON.getString("buttonBackgroundColor"))
                    .setButtonTextColor(uiConfigJSON.getString("buttonTextColor"))
                    .build();

            JSONArray paymentModesJSON = paymentObject.getJSONArray("payment_modes");
            CFPaymentComponent.CFPaymentComponentBuilder uiPaymentModesBuilder = new CFPaymentComponent.CFPaymentComponentBuilder();
            for (int index = 0; index < paymentModesJSON.length(); index++) {
                uiPaymentModesBuilder.add(CFPaymentComponent.CFPaymentModes.valueOf(paymentModesJSON.getString(index)));
            }

            // The platform string is read by position after splitting on hyphens. Part 0 is the
            // framework name, 1 the flavour name, 2 the flavour version, 3 the framework version
            // and 7 the browser version. A string with fewer than eight parts throws on indexing
            // and the method returns null.
            String[] platforms = paymentObject.getString("platform").split("-");

            payment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                    .setSession(cfSession)
                    .setCFUIPaymentModes(uiPaymentModesBuilder.build())
                    .setCFNativeCheckoutUITheme(uiTheme)
                    .build();
            payment.setCfSDKFlavour(CFPayment.CFSDKFlavour.fromString(platforms[1]).withVersion(platforms[2]));
            payment.setCfsdkFramework(CFPayment.CFSDKFramework.fromString(platforms[0]).withVersion(platforms[3]));
            payment.withBrowserVersion(platforms[7]);
        } catch (Exception e) {
            Logger.getInstance().error("ConversionUtils", e.getMessage());
            payment = null;
        }
        return payment;
    }

    /**
     * Writes the layout restorePayment reads. Environment and payment modes are stored with name()
     * so that valueOf can restore them. If a JSONException occurs it is logged, and whatever was
     * built up to that point is still written, replacing the previously saved payment.
     */
    public void savePayment(CFDropCheckoutPayment payment) {
        PrefsStore storage = this.storage;
        JSONObject paymentJSON = new JSONObject();
        JSONObject sessionJSON = new JSONObject();
        JSONArray paymentModesJSON = new JSONArray();
        JSONObject appearanceJSON = new JSONObject();
        try {
            sessionJSON.put("orderId", payment.getCfSession().getOrderId());
            sessionJSON.put("environment", payment.getCfSession().getCFEnvironment().name());
            sessionJSON.put("payment_session_id", payment.getCfSession().getPaymentSessionID());
            paymentJSON.putOpt("session", sessionJSON);

            for (CFPaymentComponent.CFPaymentModes mode : payment.getCfuiPaymentModes().getEnabledPaymentModes()) {
                paymentModesJSON.put(mode.name());
            }
            paymentJSON.put("payment_modes", paymentModesJSON);

            appearanceJSON.put("primaryTextColor", payment.getCFNativeCheckoutUIConfiguration().getPrimaryTextColor());
            appearanceJSON.put("secondaryTextColor", payment.getCFNativeCheckoutUIConfiguration().getSecondaryTextColor());
            appearanceJSON.put("backgroundColor", payment.getCFNativeCheckoutUIConfiguration().getBackgroundColor());
            appearanceJSON.put("navigationBarBackgroundColor", payment.getCFNativeCheckoutUIConfiguration().getNavigationBarBackgroundColor());
            appearanceJSON.put("navigationBarTextColor", payment.getCFNativeCheckoutUIConfiguration().getNavigationBarTextColor());
            appearanceJSON.put("buttonBackgroundColor", payment.getCFNativeCheckoutUIConfiguration().getButtonBackgroundColor());
            appearanceJSON.put("buttonTextColor", payment.getCFNativeCheckoutUIConfiguration().getButtonTextColor());
            paymentJSON.put("ui_config", appearanceJSON);

            paymentJSON.put("platform", payment.getSource());
        } catch (JSONException e) {
            Logger.getInstance().error("ConversionUtils", e.getMessage());
        }
        storage.putString("checkout_payment", paymentJSON.toString());
    }
}
