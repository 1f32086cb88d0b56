/*
 * Forwards each value this lifecycle Observer is given to the wrapped Function1 as it arrives,
 * ignoring the function's result.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PlusSubscriptionObserver4 implements Observer {
   public final Function1 callback;
   
   public PlusSubscriptionObserver4(Function1 callback) {
      this.callback = callback;
   }
   
   @Override
   public final void onChanged(Object obj) {
      Function1 callback = this.callback;
      // The null check runs on every change, so a null callback throws on the first value it
      // receives.
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(obj);
   }
}
