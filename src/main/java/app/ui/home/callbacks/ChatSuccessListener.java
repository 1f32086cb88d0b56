package app.ui.home.callbacks;

import com.brirafen.app.ui.home.ChatFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for a Play services Task that hands the task's result straight to the wrapped
 * one-argument function.
 */
public final class ChatSuccessListener implements OnSuccessListener {
    public final Function1 function;

    public ChatSuccessListener(Function1 function) {
        this.function = function;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        Function1 function = this.function;
        // A null function makes onSuccess throw here, so the result is never passed on.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }
}
