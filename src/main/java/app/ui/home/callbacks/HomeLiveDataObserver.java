/*
 * Adapts a Kotlin function to a Play services Task success listener, so the task's result is
 * passed to the function unchanged.
 */
package app.ui.home.callbacks;

import kotlin.jvm.functions.Function1;

public final class HomeLiveDataObserver implements com.google.android.gms.tasks.OnSuccessListener {
    public final Function1 function;

    public HomeLiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.function.invoke(obj);
    }
}
