/*
 * Click handler that passes the view to preventDoubleTap and then calls launchMatchProfile with
 * the ViewProfileFragment. No fragment state is checked first.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brirafen.app.ui.home.ViewProfileFragment;


import kotlin.jvm.internal.Intrinsics;

public final class ViewProfileClickListener implements View.OnClickListener {
    public final ViewProfileFragment viewProfileFragment;

    public ViewProfileClickListener(ViewProfileFragment viewProfileFragment) {
        this.viewProfileFragment = viewProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewProfileFragment viewProfileFragment = this.viewProfileFragment;
        Intrinsics.checkNotNullParameter(viewProfileFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The fragment is the only argument, so launchMatchProfile decides what work runs and in
        // which scope.
        MatchProfileCoroutineKt.launchMatchProfile(viewProfileFragment);
    }
}
