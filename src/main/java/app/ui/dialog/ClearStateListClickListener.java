/*
 * Tap handler for the country row that clears country and state together. With text present it
 * nulls both ids, empties both rows, resets both arrow icons, removes the state list from the view
 * model's setting and then copies the setting's state list back into the host; with empty text it
 * calls the host's bindClickListeners.
 */
package app.ui.dialog;

import android.view.View;

import com.brirafen.app.data.response.subscriptions.select.StateList;
import com.brirafen.app.data.response.subscriptions.select.setting.SelectSetting;
import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.PreferenceFilterBinding;

// Listener for the country and state clear action; opens the picker when nothing is selected
public final class ClearStateListClickListener implements View.OnClickListener {
    public final SelectBottomSheetDialog fragment;
    public final PreferenceFilterBinding binding;

    public ClearStateListClickListener(SelectBottomSheetDialog fragment, PreferenceFilterBinding binding) {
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
        CharSequence text = fragmentBinding.countryPreference.getText();
        // Only the country text decides the branch; the state row's own text is never checked
        // here, yet it is cleared together with the country.
        boolean isEmpty = text == null || text.length() == 0;
        if (isEmpty) {
            host.bindClickListeners();
        } else {
            StateList list = null;
            host.stateId = null;
            host.countryId = null;
            views.countryPreference.setText((CharSequence) null);
            views.statePreference.setText((CharSequence) null);
            views.countryDialog.setImageResource(R.drawable.arrow_right_grey);
            views.stateDialog.setImageResource(R.drawable.arrow_right_grey);
            SelectSetting s = host.getSelectViewModel().setting;
            if (s != null) {
                s.setStateList(null);
            }
            // The setting is re-read after clearing, so host.stateList becomes whatever
            // getStateList now returns, or null when the setting itself is null, keeping the
            // host's copy in step with the view model.
            s = host.getSelectViewModel().setting;
            host.stateList = s != null ? s.getStateList() : list;
        }
    }
}
