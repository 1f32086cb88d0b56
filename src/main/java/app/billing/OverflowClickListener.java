package app.billing;

import android.view.View;

import i.u.b.Function1;
import i.u.c.Intrinsics;

public final class OverflowClickListener implements View.OnClickListener {
    public final int position;
    public final ImageAdapter adapter;

    public OverflowClickListener(int i, ImageAdapter imageAdapter) {
        this.position = i;
        this.adapter = imageAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        ImageAdapter adapter = this.adapter;
        Intrinsics.f(adapter, "this$0");
        Intrinsics.e(view, "it");
        UtilKt.preventDoubleTap(view);
        if (i >= adapter.images.size()) {
            Function1 onReplaceClickListener = adapter.onRemoveClick;
            if (onReplaceClickListener != null) {
                onReplaceClickListener.invoke(i);
            }
        }
    }
}
