package app.onboarding.stages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin one-argument function to a LiveData Observer for the field selector. Values,
 * null included, pass through unchanged.
 */
public final class FieldSelectorObserver implements Observer {
   public final Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 callback = this.callback;
      callback.invoke(value);
   }

   public FieldSelectorObserver(Function1 callback) {
      this.callback = callback;
   }
}
