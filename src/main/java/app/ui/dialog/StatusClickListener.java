/*
 * Opens a list picker for the status filter. It takes the host's reusable picker dialog, sets its
 * icon and title, fills it with the names of the statuses from the view model's search list,
 * attaches a StatusSelectedListener holding the host, binding and dialog, and shows it through the
 * child fragment manager under the tag "Status".
 */
package app.ui.dialog;

import android.view.View;

import com.brirafen.app.data.response.subscriptions.select.SelectSearchList;
import com.brirafen.app.data.response.subscriptions.select.Statuse;
import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.PreferenceFilterBinding;

import java.util.ArrayList;

// Listener that opens the status picker
public final class StatusClickListener implements View.OnClickListener {
    public final SelectFilterFragment fragment;
    public final PreferenceFilterBinding binding;

    public StatusClickListener(SelectFilterFragment fragment, PreferenceFilterBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        SelectFilterFragment host = fragment;
        PreferenceFilterBinding views = binding;
        // Taps before the host is initialized are ignored, so no picker is built or shown.
        if (!host.initialized) return;
        UtilKt.preventDoubleTap(it);

        // Build list dialog
        ListPickerDialog dialog = host.getGenericListDialog();
        dialog.iconRes = R.drawable.blob_status;
        dialog.setTitle("Status");
        SelectSearchList searchList = host.getSelectViewModel().searchList;
        Iterable<Statuse> statusesList;
        ArrayList<String> items;
        // Without a search list or its statuses the dialog gets a null item list rather than an
        // empty one.
        if (searchList != null && (statusesList = searchList.getStatuses()) != null) {
            // The list is pre-sized to the source's size when it is a Collection and to 10
            // otherwise.
            ArrayList<String> nameList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(statusesList, 10));
            for (Statuse item : statusesList) {
                nameList.add(item.getName());
            }
            items = nameList;
        } else {
            items = null;
        }
        dialog.setItems(items);

        // Listener for the selected item
        dialog.onItemClick = new SelectFilterFragment.StatusSelectedListener(host, views, dialog);

        // Show dialog
        androidx.fragment.app.FragmentManager fm = host.getChildFragmentManager();
        // The child fragment manager ties the picker to this fragment, and the "Status" tag
        // matches the dialog title set above.
        UtilKt.showDialogSafely(
                dialog,
                fm,
                "Status"
        );
    }
}
