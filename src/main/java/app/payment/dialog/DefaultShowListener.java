/*
 * Shared show listener for NetBankingDialog; on show it only copies NetBankingDialog.defaultState
 * into a local and changes nothing.
 */
package app.payment.dialog;

import android.content.DialogInterface;

public final class DefaultShowListener implements DialogInterface.OnShowListener {

    /**
     * One instance serves every dialog, since the listener keeps no state.
     */
    public static final DefaultShowListener instance = new DefaultShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        int state = NetBankingDialog.defaultState;
    }

    public DefaultShowListener() {
        super();
    }
}
