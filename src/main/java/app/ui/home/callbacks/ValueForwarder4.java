/*
 * Turns a one-argument Kotlin function into a LiveData Observer. Each value emitted by the
 * observed data goes directly to that function, and its result is discarded.
 */
package app.ui.home.callbacks;

public final class ValueForwarder4 implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public ValueForwarder4(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
