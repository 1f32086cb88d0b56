/*
 * Tap handler for the faith row of the preference sheet that either opens selection or clears it,
 * depending on whether the row's text is empty. Clearing nulls the host's faith id, removes the
 * row text and resets its arrow icon to the grey right arrow.
 */
package app.ui.dialog;

import android.view.View;

import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.PreferenceFilterBinding;

// Listener for the faith clear action; opens the picker when nothing is selected
public final class ClearOptionClickListener implements View.OnClickListener {
    public final SelectBottomSheetDialog fragment;
    public final PreferenceFilterBinding binding;

    public ClearOptionClickListener(SelectBottomSheetDialog fragment, PreferenceFilterBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        SelectBottomSheetDialog host = fragment;
        PreferenceFilterBinding views = binding;
        if (!host.initialized) return;
        UtilKt.preventDoubleTap(it);

        PreferenceFilterBinding fragmentBinding = host.binding;
        CharSequence text = fragmentBinding.faithPreference.getText();
        // Null or zero-length text counts as no selection, so the tap re-runs the host's
        // bindClickListeners instead of clearing; the check reads host.binding while the clearing
        // writes go through the binding given to the constructor.
        boolean isEmpty = text == null || text.length() == 0;
        if (isEmpty) {
            host.bindClickListeners();
        } else {
            host.faithId = null;
            views.faithPreference.setText((CharSequence) null);
            views.faithDialog.setImageResource(R.drawable.arrow_right_grey);
        }
    }
}
