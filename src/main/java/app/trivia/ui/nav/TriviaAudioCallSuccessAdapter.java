/*
 * OnSuccessListener adapter; the start-call listener uses it so that the call state handler runs
 * with the result once the database write succeeds.
 */
package app.trivia.ui.nav;

import kotlin.jvm.functions.Function1;

public final class TriviaAudioCallSuccessAdapter implements com.google.android.gms.tasks.OnSuccessListener {

    public final Function1 callback;

    public TriviaAudioCallSuccessAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object value) {
        Function1 function = this.callback;
        function.invoke(value);
    }
}
