/*
 * Starts a purchase restore through the select dialog's view model repository and routes the
 * result back to the dialog through RestoreResultObserver wrapping a ResponseObserver.
 */
package app.ui.dialog;

import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import com.brirafen.app.viewmodels.SelectDialogViewModel;

public final class RestorePurchaseClickListener2 implements View.OnClickListener {
    public final SelectDialog dialog;

    public RestorePurchaseClickListener2(SelectDialog selectDialog) {
        this.dialog = selectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click turns the restorePurchase flow into a new LiveData, which collects the flow
        // while it has an active observer.
        LiveData data = androidx.lifecycle.FlowLiveDataConversions.asLiveData(((SelectDialogViewModel) dialog.viewModelLazy.getValue()).repository.restorePurchase());
        // getViewLifecycleOwner throws if the dialog has no view, and the observer is removed when
        // that view is destroyed.
        LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
        ResponseObserver callback = new ResponseObserver(dialog);
        data.observe(viewLifecycleOwner, new RestoreResultObserver(callback));
    }
}
