/*
 * Observer adapter around a one-argument Kotlin function. Each value the observed data emits is
 * forwarded to the function as is, and nothing is returned.
 */
package app.ui.home.callbacks;

public final class HomeValueForwarder3 implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public HomeValueForwarder3(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
