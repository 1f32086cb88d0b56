/*
 * Click handler fixed to one adapter position that forwards the position to the adapter's
 * onPromptClick callback. The position is captured when the listener is built.
 */
package app.billing;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FooterClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public FooterClickListener(ImageAdapter imageAdapter, int i) {
        this.adapter = imageAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter adapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1<Integer, Unit> callback = adapter.onPromptClick;
        // While no prompt callback is set, a click does nothing.
        if (callback != null) {
            callback.invoke(i);
        }
    }
}
