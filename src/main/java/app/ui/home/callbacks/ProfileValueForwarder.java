/*
 * LiveData Observer that hands each emitted value, unchanged, to a stored one-argument Kotlin
 * function and discards that function's result.
 */
package app.ui.home.callbacks;

public final class ProfileValueForwarder implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 function;

    public ProfileValueForwarder(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
