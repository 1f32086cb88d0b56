/*
 * Reacts to the photo fragment's add-image tap only while isUploadAllowed is true. It then guards
 * the view with preventDoubleTap and asks the profile view model's data helper to refresh. When
 * uploads are not allowed, the tap does nothing.
 */
package app.onboarding.stages;

import android.view.View;

import com.brirafen.app.ui.onBoarding.PhotoFragment;

import app.network.connectivity.NetworkRefreshListener;
import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAddImageClickListener implements View.OnClickListener {
    public final PhotoFragment fragment;

    public PhotoAddImageClickListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoFragment photoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(photoFragment, "this$0");
        if (photoFragment.isUploadAllowed) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            NetworkRefreshListener networkRefreshListener = photoFragment.getProfileStateViewModel().getDataHelper();
            // A null helper is skipped, so the tap then has no effect beyond the double-tap guard.
            if (networkRefreshListener != null) {
                networkRefreshListener.refresh();
            }
        }
    }
}
