/*
 * Receives string results from a WebView through one shared instance. onReceiveValue reads the
 * WB_INTENT_BRIDGE constant of the verification activity.
 */
package ui.callbacks;

import android.webkit.ValueCallback;

import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity;

public final class BridgeValueCallback implements ValueCallback<String> {

    public static final BridgeValueCallback instance = new BridgeValueCallback();

    @Override
    public final void onReceiveValue(String value) {
        String bridge = CashfreeCoreNativeVerificationActivity.WB_INTENT_BRIDGE;
    }
}
