/*
 * Runnable that removes the stored view from the stored parent ViewGroup each time it runs.
 * Nothing is removed at construction.
 */
package app.billing;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewRunnable implements Runnable {
    public final ViewGroup rootView;
    public final View view;

    public RemoveViewRunnable(ViewGroup viewGroup, View view) {
        this.rootView = viewGroup;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup rootView = this.rootView;
        View view = this.view;
        Intrinsics.checkNotNullParameter(rootView, "$rootView");
        rootView.removeView(view);
    }
}
