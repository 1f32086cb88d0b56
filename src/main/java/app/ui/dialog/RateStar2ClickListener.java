/*
 * Forwards a tap on the second star to the rating dialog's selectLowRating, passing the second
 * star's ImageView from the binding.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.RateAppBinding;

public final class RateStar2ClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;
    public final RateAppBinding binding;

    public RateStar2ClickListener(RateAppDialog rateAppDialog, RateAppBinding rateAppBinding) {
        this.dialog = rateAppDialog;
        this.binding = rateAppBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The ImageView comes from the binding given at construction, not from the clicked view.
        ImageView rate2 = binding.rate2;
        dialog.selectLowRating(rate2);
    }
}
