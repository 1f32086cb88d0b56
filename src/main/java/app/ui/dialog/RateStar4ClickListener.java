/*
 * Forwards a tap on the fourth star to the rating dialog's selectHighRating, passing the fourth
 * star's ImageView from the binding.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.RateAppBinding;

public final class RateStar4ClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;
    public final RateAppBinding binding;

    public RateStar4ClickListener(RateAppDialog rateAppDialog, RateAppBinding rateAppBinding) {
        this.dialog = rateAppDialog;
        this.binding = rateAppBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stars four and five use the high-rating path, while stars one to three use the low one.
        ImageView rate4 = binding.rate4;
        dialog.selectHighRating(rate4);
    }
}
