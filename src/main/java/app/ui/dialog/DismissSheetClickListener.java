package app.ui.dialog;

import android.view.View;

/**
 * Only the double-tap guard and n() run here. No callback is invoked, unlike HeightClickListener.
 */
public final class DismissSheetClickListener implements View.OnClickListener {
    public final HeightSheet fragment;

    public DismissSheetClickListener(HeightSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The HeightSheet is held through its base type because only n() is needed.
        d.g.a.e.h.e_2 fragment = this.fragment;
        i.u.c.Intrinsics.checkNotNullParameter(fragment, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        app.billing.UtilKt.preventDoubleTap(view);
        fragment.n();
    }
}
