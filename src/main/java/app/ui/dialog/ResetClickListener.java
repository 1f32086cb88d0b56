/*
 * Resets the preference filter sheet to its defaults when reset is enabled: it notifies the
 * sheet's listener, puts both range sliders back to the default bounds and clears the four option
 * rows.
 */
package app.ui.dialog;

import android.view.View;

import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.PreferenceFilterBinding;

public final class ResetClickListener implements View.OnClickListener {
    public final SelectSheetDialog dialog;

    public ResetClickListener(SelectSheetDialog selectSheetDialog) {
        this.dialog = selectSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With resetEnabled false the click is ignored entirely, including the
        // UtilKt.onViewClicked call.
        if (dialog.resetEnabled) {
            UtilKt.onViewClicked(view);
            SelectSheetDialog.Listener listener = dialog.listener;
            if (listener != null) {
                // The listener is told before the views change, so it runs while the old slider
                // values and option texts are still shown.
                listener.onReset();
            }
            PreferenceFilterBinding binding = dialog.binding;
            // Both thumbs are set in one setValues call, and getDefaults is read afresh for each
            // bound.
            binding.firstRangeSlider.setValues(Float.valueOf(dialog.getDefaults().firstRangeMin), Float.valueOf(dialog.getDefaults().firstRangeMax));
            binding.secondRangeSlider.setValues(Float.valueOf(dialog.getDefaults().secondRangeMin), Float.valueOf(dialog.getDefaults().secondRangeMax));
            binding.firstOptionText.setText(null);
            binding.secondOptionText.setText(null);
            binding.thirdOptionText.setText(null);
            binding.fourthOptionText.setText(null);
            // Each arrow goes back to the grey right arrow to match the emptied option texts.
            binding.firstOptionArrow.setImageResource(R.drawable.arrow_right_grey);
            binding.secondOptionArrow.setImageResource(R.drawable.arrow_right_grey);
            binding.thirdOptionArrow.setImageResource(R.drawable.arrow_right_grey);
            binding.fourthOptionArrow.setImageResource(R.drawable.arrow_right_grey);
        }
    }
}
