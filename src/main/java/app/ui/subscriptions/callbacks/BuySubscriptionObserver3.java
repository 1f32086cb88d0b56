package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import i.u.c.k_2;
import kotlin.jvm.functions.Function1;

/**
 * Passes each LiveData value, possibly null, straight to the wrapped function, which must accept
 * null.
 */
public final class BuySubscriptionObserver3 implements Observer {
   public final Function1 callback;
   
   public BuySubscriptionObserver3(Function1 callback) {
      this.callback = callback;
   }
   
   @Override
   public final void onChanged(Object obj) {
      Function1 callback = this.callback;
      k_2.f(callback, "$tmp0");
      callback.invoke(obj);
   }
}
