/*
 * Resets the state preference of a SelectBottomSheetDialog when it holds text, or rebinds the
 * fragment's click listeners when it is empty. Taps count only after the fragment's initialized
 * flag is set.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.binding.PreferenceFilterBinding;
import com.neetho.app.R;

public final class ClearTextClickListener implements View.OnClickListener {
    public final PreferenceFilterBinding $this_with;
    public final SelectBottomSheetDialog fragment;

    public ClearTextClickListener(SelectBottomSheetDialog fragment, PreferenceFilterBinding preferenceFilterBinding) {
        this.fragment = fragment;
        this.$this_with = preferenceFilterBinding;
    }

    @Override
    public final void onClick(View view) {
        SelectBottomSheetDialog fragment = this.fragment;
        PreferenceFilterBinding preferenceFilterBinding = this.$this_with;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceFilterBinding, "$this_with");
        // Before initialization a tap does nothing at all, not even the preventDoubleTap call.
        if (fragment.initialized) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            app.billing.UtilKt.preventDoubleTap(view);
            PreferenceFilterBinding preferenceFilterBinding2 = fragment.binding;
            // Throws NullPointerException if the fragment's binding has already been cleared.
            kotlin.jvm.internal.Intrinsics.checkNotNull(preferenceFilterBinding2);
            CharSequence text = preferenceFilterBinding2.statePreference.getText();
            // Null text and zero-length text both count as empty and take the rebinding path.
            boolean isEmpty = true;
            if (text != null && text.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                fragment.bindClickListeners();
                return;
            }
            // The emptiness check reads fragment.binding, while the reset below writes through the
            // captured binding; stateId is nulled first so the stored id goes together with the
            // shown text and arrow icon.
            fragment.stateId = null;
            preferenceFilterBinding.statePreference.setText(null);
            preferenceFilterBinding.stateDialog.setImageResource(R.drawable.arrow_right_grey);
        }
    }
}
