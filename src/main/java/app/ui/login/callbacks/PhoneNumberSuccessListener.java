/*
 * Turns a Kotlin function into a Play services OnSuccessListener: the task's result object goes
 * straight to the function, and its return value is dropped.
 */
package app.ui.login.callbacks;

import kotlin.jvm.functions.Function1;

public final class PhoneNumberSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final Function1 function;

    public PhoneNumberSuccessListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.function;
        function.invoke(obj);
    }
}
