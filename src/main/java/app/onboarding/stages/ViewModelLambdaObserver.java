/*
 * LiveData observer that forwards each new value unchanged to the wrapped one-argument Kotlin
 * function.
 */
package app.onboarding.stages;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ViewModelLambdaObserver implements Observer {
   public final Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 callback = this.callback;
      callback.invoke(value);
   }

   public ViewModelLambdaObserver(Function1 callback) {
      this.callback = callback;
   }
}
