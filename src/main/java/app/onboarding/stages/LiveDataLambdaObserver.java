/*
 * LiveData observer that passes each emitted value unchanged to a one-argument Kotlin function,
 * with no filtering or null check.
 */
package app.onboarding.stages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataLambdaObserver implements Observer {
   public final Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 callback = this.callback;
      callback.invoke(value);
   }

   public LiveDataLambdaObserver(Function1 callback) {
      this.callback = callback;
   }
}
