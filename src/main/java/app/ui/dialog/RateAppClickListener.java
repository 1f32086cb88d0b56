package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateAppClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;

    public RateAppClickListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the dialog is not attached to an
        // activity.
        Uri uri = Uri.parse("market://details?id=" + dialog.requireActivity().getPackageName());
        try {
            dialog.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException ignored) {
        }
        dialog.dismiss();
    }
}
