/*
 * Click handler for an image cell. After the double-tap guard, it calls the adapter's
 * onePhotoClick with its position when that position is below the size of adapter.images.
 */
package app.billing;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTapListener implements View.OnClickListener {
    public final int position;
    public final ImageAdapter adapter;

    public ItemTapListener(int i, ImageAdapter imageAdapter) {
        this.position = i;
        this.adapter = imageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        ImageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The guard runs before the bounds check, so it applies even when the tap is then ignored.
        UtilKt.preventDoubleTap(view);
        if (i < adapter.images.size()) {
            Function1 onReplaceClickListener = adapter.onePhotoClick;
            if (onReplaceClickListener != null) {
                onReplaceClickListener.invoke(i);
            }
        }
    }
}
