/*
 * Click handler that passes its captured position to the adapter's onRemoveClick callback, doing
 * nothing while that callback is null.
 */
package app.billing;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the listener is created and is not re-read from a view holder at
     * click time.
     */
    public HeaderClickListener(ImageAdapter imageAdapter, int i) {
        this.adapter = imageAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageAdapter adapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1 onReplaceClickListener = adapter.onRemoveClick;
        if (onReplaceClickListener != null) {
            onReplaceClickListener.invoke(i);
        }
    }
}
