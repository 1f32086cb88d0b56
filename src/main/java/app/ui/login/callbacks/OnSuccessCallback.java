/*
 * Adapts a Kotlin function into a Play services OnSuccessListener: the task's result object goes
 * straight to the function, and its return value is ignored.
 */
package app.ui.login.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnSuccessCallback implements OnSuccessListener {
    public final Function1 function;

    public OnSuccessCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
