/*
 * Bridges a Kotlin Function1 to androidx Observer. onChanged invokes the stored function with the
 * emitted value and ignores its result; a null function is rejected by the Kotlin parameter check.
 */
package app.onboarding.stages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingEventObserver implements Observer {
    public final Function1 function;

    public OnboardingEventObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
