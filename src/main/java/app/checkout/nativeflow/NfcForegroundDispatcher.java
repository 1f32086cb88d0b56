/*
 * Gathers what NFC foreground dispatch needs for one activity: the device's default adapter, a
 * PendingIntent that relaunches the same activity class with SINGLE_TOP, and intent filters for
 * tech, tag and NDEF discovery.
 */
package app.checkout.nativeflow;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;

public class NfcForegroundDispatcher {
    public final Activity activity;
    public final NfcAdapter adapter;
    public PendingIntent pendingIntent = null;
    public static final IntentFilter[] nfcFilters = new IntentFilter[] {
            new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
            new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
            new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
    };

    public NfcForegroundDispatcher(Activity context){
        this.activity = context;
        // getDefaultAdapter returns null on devices without NFC, so adapter may be null.
        this.adapter = NfcAdapter.getDefaultAdapter(context);
        // From API 31 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system add
        // tag extras to the intent.
        if (Build.VERSION.SDK_INT >= 31) {
            this.pendingIntent = PendingIntent.getActivity(
                    context, 0,
                    new Intent(context, context.getClass()).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ), PendingIntent.FLAG_MUTABLE
            );
        } else {
            this.pendingIntent = PendingIntent.getActivity(
                    context, 0,
                    new Intent(context, context.getClass()).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ), 0
            );
        }
    }

}
