/*
 * Forwards a tap on the fifth star to the rating dialog's selectHighRating, passing the fifth
 * star's ImageView from the binding.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.RateAppBinding;

public final class RateStar5ClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;
    public final RateAppBinding binding;

    public RateStar5ClickListener(RateAppDialog rateAppDialog, RateAppBinding rateAppBinding) {
        this.dialog = rateAppDialog;
        this.binding = rateAppBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The ImageView comes from the binding given at construction, not from the clicked view.
        ImageView rate5 = binding.rate5;
        dialog.selectHighRating(rate5);
    }
}
