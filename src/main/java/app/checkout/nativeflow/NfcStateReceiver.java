package app.checkout.nativeflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * Broadcast receiver that calls the activity's v again with the NFC adapter it was built with on
 * every broadcast. The intent is not inspected, so which events trigger it depends entirely on the
 * filter used at registration.
 */
public class NfcStateReceiver extends BroadcastReceiver {
    public final CashfreeNativeCheckoutActivity activity;
    public final NfcAdapter adapter;

    public NfcStateReceiver(final CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, NfcAdapter nfcAdapter) {
        this.activity = cashfreeNativeCheckoutActivity;
        this.adapter = nfcAdapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.v(this.adapter);
    }
}
