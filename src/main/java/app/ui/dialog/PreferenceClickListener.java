/*
 * Opens the country picker of a SelectBottomSheetDialog by calling showCountryDialog with the
 * captured binding, but only once the fragment's initialized flag is set.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.binding.PreferenceFilterBinding;

public final class PreferenceClickListener implements View.OnClickListener {
    public final PreferenceFilterBinding $this_with;
    public final SelectBottomSheetDialog fragment;

    public PreferenceClickListener(SelectBottomSheetDialog fragment, PreferenceFilterBinding preferenceFilterBinding) {
        this.fragment = fragment;
        this.$this_with = preferenceFilterBinding;
    }

    @Override
    public final void onClick(View view) {
        SelectBottomSheetDialog fragment = this.fragment;
        PreferenceFilterBinding preferenceFilterBinding = this.$this_with;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceFilterBinding, "$this_with");
        // Before initialization a tap is ignored entirely, with no preventDoubleTap call either.
        if (fragment.initialized) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            app.billing.UtilKt.preventDoubleTap(view);
            // The captured binding is passed, not fragment.binding, so the picker works against
            // the binding this listener was created with.
            fragment.showCountryDialog(preferenceFilterBinding);
        }
    }
}
