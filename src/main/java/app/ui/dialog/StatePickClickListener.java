/*
 * Picks the state preference in a SelectFilterFragment once it is initialized, choosing one of
 * three dialogs from the loaded stateList and countryId. With states present it fills the
 * ListPickerDialog with their names and a StatePickCallback; with no states and no country it
 * shows a prompt whose button runs ResetCallback; with no states but a country set it shows a
 * one-button notice. Each dialog is shown on the child fragment manager through showDialogSafely.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.binding.PreferenceFilterBinding;
import com.brirafen.app.data.response.subscriptions.select.State;
import com.brirafen.app.data.response.subscriptions.select.StateList;
import com.neetho.app.R;

import java.util.ArrayList;
import java.util.Collection;

public final class StatePickClickListener implements View.OnClickListener {
    public final PreferenceFilterBinding $this_with;
    public final SelectFilterFragment fragment;

    public StatePickClickListener(SelectFilterFragment fragment, PreferenceFilterBinding preferenceFilterBinding) {
        this.fragment = fragment;
        this.$this_with = preferenceFilterBinding;
    }

    @Override
    public final void onClick(View view) {
        SelectFilterFragment fragment = this.fragment;
        PreferenceFilterBinding preferenceFilterBinding = this.$this_with;
        int flags = SelectFilterFragment.DEFAULT_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceFilterBinding, "$this_with");
        // Taps before initialization do nothing, not even preventDoubleTap.
        if (fragment.initialized) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            app.billing.UtilKt.preventDoubleTap(view);
            // The current countryId, which may be null, is printed to standard output on every
            // accepted tap.
            String countryLog = "Temp country id " + fragment.countryId;
            System.out.println((Object) countryLog);
            StateList stateList = fragment.stateList;
            // A null stateList, a null states collection and an empty one all count as no states;
            // a country with zero states therefore takes the no-states path.
            boolean noStates = true;
            ArrayList<String> stateNames = null;
            Collection states = stateList == null ? null : stateList.getStates();
            if (states != null && !states.isEmpty()) {
                noStates = false;
            }
            if (noStates) {
                // No country picked yet: the prompt asks for a country first, and its button runs
                // ResetCallback holding the fragment, the binding and the prompt dialog.
                if (fragment.countryId == null) {
                    GenericBottomDialog genericBottomDialog = fragment.doneCallback;
                    if (genericBottomDialog == null) {
                        // A null doneCallback throws UninitializedPropertyAccessException, so the
                        // following throw is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("genericBottomDialog");
                        throw null;
                    }
                    genericBottomDialog.setTitle("State");
                    genericBottomDialog.setMessage("Pick a Country preference to select\nState.");
                    genericBottomDialog.setButtonText("Pick now");
                    genericBottomDialog.onButtonClick = new SelectFilterFragment$ResetCallback(fragment, preferenceFilterBinding, genericBottomDialog);
                    androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    app.billing.UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Reset Preferences");
                    return;
                }
                // A country is set but it has no states, so only a notice with an Okay button is
                // shown.
                OneButtonDialogFragment oneButtonDialogFragment = fragment.helper;
                if (oneButtonDialogFragment == null) {
                    // A null helper throws UninitializedPropertyAccessException before any text is
                    // set.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noStateShowDialog");
                    throw null;
                }
                // message and buttonText are written on every tap, replacing whatever the helper
                // held before.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("There are no states in the selected country.", "<set-?>");
                oneButtonDialogFragment.message = "There are no states in the selected country.";
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Okay", "<set-?>");
                oneButtonDialogFragment.buttonText = "Okay";
                androidx.fragment.app.FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                app.billing.UtilKt.showDialogSafely(oneButtonDialogFragment, childFragmentManager2, "No state present");
                return;
            }
            ListPickerDialog genericListDialog = fragment.getGenericListDialog();
            genericListDialog.iconRes = R.drawable.blob_countrycode;
            genericListDialog.setTitle("State");
            StateList stateList2 = fragment.stateList;
            if (stateList2 != null) {
                Iterable stateItems = stateList2.getStates();
                if (stateItems != null) {
                    // The list starts at the states' size when they form a Collection, otherwise
                    // at 10, and the names keep the order of the states.
                    stateNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stateItems, 10));
                    for (State state : (Iterable<State>) stateItems) {
                        stateNames.add(state.getName());
                    }
                }
            }
            // Throws NullPointerException if stateList or its states are null when read again
            // here.
            kotlin.jvm.internal.Intrinsics.checkNotNull(stateNames);
            genericListDialog.setItems(stateNames);
            // The picked name goes to StatePickCallback, which holds the fragment, the binding and
            // this dialog.
            genericListDialog.onItemClick = new SelectFilterFragment$StatePickCallback(fragment, preferenceFilterBinding, genericListDialog);
            androidx.fragment.app.FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
            app.billing.UtilKt.showDialogSafely(genericListDialog, childFragmentManager3, "Country");
        }
    }
}
