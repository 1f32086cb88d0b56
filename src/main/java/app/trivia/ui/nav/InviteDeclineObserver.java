/*
 * Observer used for the decline result; onChanged passes each value, unchanged, to the stored
 * Function1.
 */
package app.trivia.ui.nav;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class InviteDeclineObserver implements Observer {

    public final Function1 callback;

    public InviteDeclineObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        function.invoke(value);
    }
}
