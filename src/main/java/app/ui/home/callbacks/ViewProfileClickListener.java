package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

import c.u.LifecycleOwnerKt;

import com.brirafen.app.ui.home.ViewProfileFragment;

import d.g.a.e.t.d_2;

import i.u.c.Intrinsics;

/**
 * On each tap, builds a new MatchProfileCoroutine.
 */
public final class ViewProfileClickListener implements View.OnClickListener {
    public final ViewProfileFragment viewProfileFragment;

    public ViewProfileClickListener(ViewProfileFragment viewProfileFragment) {
        this.viewProfileFragment = viewProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewProfileFragment viewProfileFragment = this.viewProfileFragment;
        int marker = ViewProfileFragment.clinitMarker;
        Intrinsics.checkNotNullParameter(viewProfileFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Uses the fragment's own lifecycle scope, not the view lifecycle's scope. A new coroutine
        // object is created for every tap.
        d_2.e1(LifecycleOwnerKt.getLifecycleScope(viewProfileFragment), null, null, new MatchProfileCoroutine(viewProfileFragment, null), 3, null);
    }
}
