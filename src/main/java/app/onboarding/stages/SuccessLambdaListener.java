/*
 * Adapts a one-argument Kotlin function to a Play services task success listener, passing the task
 * result through unchanged.
 */
package app.onboarding.stages;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessLambdaListener implements OnSuccessListener {
   public final Function1 callback;

   @Override
   public final void onSuccess(Object result) {
      Function1 callback = this.callback;
      callback.invoke(result);
   }

   public SuccessLambdaListener(Function1 callback) {
      this.callback = callback;
   }
}
