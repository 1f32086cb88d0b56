/*
 * Starts a purchase restore from a PremiumDialogFragment: the repository's restorePurchase flow
 * becomes LiveData, observed on the view lifecycle, with each result passed to a ResponseHandler
 * for the fragment.
 */
package app.ui.dialog;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.billing.UtilKt;
import com.brirafen.app.viewmodels.PremiumDialogViewModel;

public final class RestorePurchaseClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;

    public RestorePurchaseClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumDialogFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Each tap builds a new LiveData and adds a new observer, so repeated taps start separate
        // restores; asLiveData collects only while observed, and the observation ends when the
        // view lifecycle is destroyed.
        LiveData restoreData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(((PremiumDialogViewModel) fragment.premiumViewModel.getValue()).repository.restorePurchase());
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ResponseHandler callback = new ResponseHandler(fragment);
        restoreData.observe(viewLifecycleOwner, new RestoreResultObserver(callback));
    }
}
