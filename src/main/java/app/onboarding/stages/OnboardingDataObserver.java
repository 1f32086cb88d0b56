/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each changed value is passed to
 * the wrapped function, and the result is dropped; a null function fails the non-null check first.
 */
package app.onboarding.stages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingDataObserver implements Observer {
    public final Function1 function;

    public OnboardingDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
