/*
 * Wraps a Function1 as a LiveData observer; the matches scroll listener uses it to deliver page
 * results to MatchesResponseHandler2.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MatchesObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        // If the function is null, the exception is thrown here on the first value that arrives.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public MatchesObserver(Function1 function) {
        this.function = function;
    }
}
