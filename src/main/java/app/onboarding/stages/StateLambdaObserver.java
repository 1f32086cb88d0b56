/*
 * LiveData observer that forwards every emitted value unchanged to its one-argument Kotlin
 * function, with no null check.
 */
package app.onboarding.stages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class StateLambdaObserver implements Observer {
   public final Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 callback = this.callback;
      callback.invoke(value);
   }

   public StateLambdaObserver(Function1 callback) {
      this.callback = callback;
   }
}
