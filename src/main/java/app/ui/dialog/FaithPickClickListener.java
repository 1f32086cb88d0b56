/*
 * Opens the fragment's ListPickerDialog as a faith picker once the SelectFilterFragment is
 * initialized. It fills the list with faith names from the view model's search list, sets a
 * FaithPickCallback holding the fragment, the binding and the dialog as the item handler, and
 * shows the dialog on the child fragment manager under the tag "Faith".
 */
package app.ui.dialog;

import android.view.View;

import app.ui.binding.PreferenceFilterBinding;
import com.brirafen.app.data.model.applicationFields.Faith;
import com.brirafen.app.data.response.subscriptions.select.SelectSearchList;
import com.neetho.app.R;

import java.util.ArrayList;

public final class FaithPickClickListener implements View.OnClickListener {
    public final PreferenceFilterBinding $this_with;
    public final SelectFilterFragment fragment;

    public FaithPickClickListener(SelectFilterFragment fragment, PreferenceFilterBinding preferenceFilterBinding) {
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
        // Taps before initialization are dropped with no effect, not even preventDoubleTap.
        if (fragment.initialized) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            app.billing.UtilKt.preventDoubleTap(view);
            // Whatever ListPickerDialog getGenericListDialog returns is reconfigured here: icon,
            // title, items and onItemClick are all set before it is shown.
            ListPickerDialog genericListDialog = fragment.getGenericListDialog();
            genericListDialog.iconRes = R.drawable.blob_faith;
            genericListDialog.setTitle("Faith");
            SelectSearchList selectSearchList = fragment.getSelectViewModel().searchList;
            Iterable faiths;
            ArrayList<String> list;
            if (selectSearchList != null && (faiths = selectSearchList.getFaiths()) != null) {
                // collectionSizeOrDefault gives the collection's size as the starting capacity, or
                // 10 when faiths is not a Collection; the names keep the order of the faiths.
                list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(faiths, 10));
                for (Faith faith : (Iterable<Faith>) faiths) {
                    list.add(faith.getName());
                }
            } else {
                list = null;
            }
            // If the search list or its faiths are still null this throws NullPointerException, so
            // the search list must be loaded before the picker can open.
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            genericListDialog.setItems(list);
            genericListDialog.onItemClick = new SelectFilterFragment$FaithPickCallback(fragment, preferenceFilterBinding, genericListDialog);
            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            app.billing.UtilKt.showDialogSafely(genericListDialog, childFragmentManager, "Faith");
        }
    }
}
