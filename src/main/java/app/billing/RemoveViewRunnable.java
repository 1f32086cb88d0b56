package app.billing;

import android.view.View;
import android.view.ViewGroup;

import i.u.c.Intrinsics;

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
        Intrinsics.f(rootView, "$rootView");
        rootView.removeView(view);
    }
}
