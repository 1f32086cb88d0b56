/*
 * Tap handler for the marital status row: when the row shows a value it clears the host's status
 * id, the row text and its arrow icon, and when the row is empty it calls the host's
 * bindClickListeners instead.
 */
package app.ui.dialog;

import android.view.View;

import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.PreferenceFilterBinding;

// Listener for the marital status clear action; opens the picker when nothing is selected
public final class ClearStateClickListener implements View.OnClickListener {
    public final SelectBottomSheetDialog fragment;
    public final PreferenceFilterBinding binding;

    public ClearStateClickListener(SelectBottomSheetDialog fragment, PreferenceFilterBinding binding) {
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
        CharSequence text = fragmentBinding.maritalPreference.getText();
        // Null and zero-length text both take the bindClickListeners path; the check reads
        // host.binding, while the clearing below writes through the binding passed to the
        // constructor.
        boolean isEmpty = text == null || text.length() == 0;
        if (isEmpty) {
            host.bindClickListeners();
        } else {
            host.statusId = null;
            views.maritalPreference.setText((CharSequence) null);
            views.maritalDialog.setImageResource(R.drawable.arrow_right_grey);
        }
    }
}
