package app.billing;

import android.view.View;

import i.Unit;
import i.u.b.Function1;
import i.u.c.Intrinsics;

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
        Intrinsics.f(adapter, "this$0");
        Function1<Integer, Unit> callback = adapter.onPromptClick;
        if (callback != null) {
            callback.invoke(i);
        }
    }
}
