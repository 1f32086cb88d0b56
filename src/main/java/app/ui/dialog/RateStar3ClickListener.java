/*
 * Forwards a tap on the third star to the rating dialog's selectLowRating, passing the third
 * star's ImageView from the binding.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.RateAppBinding;

public final class RateStar3ClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;
    public final RateAppBinding binding;

    public RateStar3ClickListener(RateAppDialog rateAppDialog, RateAppBinding rateAppBinding) {
        this.dialog = rateAppDialog;
        this.binding = rateAppBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Star three is the highest star that still takes the low-rating path.
        ImageView rate3 = binding.rate3;
        dialog.selectLowRating(rate3);
    }
}
