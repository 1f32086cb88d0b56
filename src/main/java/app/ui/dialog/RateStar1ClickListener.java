/*
 * Forwards a tap on the first star to the rating dialog's selectLowRating, passing the first
 * star's ImageView from the binding.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.RateAppBinding;

public final class RateStar1ClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;
    public final RateAppBinding binding;

    public RateStar1ClickListener(RateAppDialog rateAppDialog, RateAppBinding rateAppBinding) {
        this.dialog = rateAppDialog;
        this.binding = rateAppBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The ImageView comes from the binding given at construction, not from the clicked view.
        ImageView rate1 = binding.rate1;
        dialog.selectLowRating(rate1);
    }
}
