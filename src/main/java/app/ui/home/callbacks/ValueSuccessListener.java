package app.ui.home.callbacks;

import d.g.a.d.m.g_2;
import i.u.b.Function1;
import i.u.c.Intrinsics;

/**
 * Success listener that forwards each result unchanged to the stored callback.
 */
public final class ValueSuccessListener implements g_2 {
   public final Function1 callback;

   @Override
   public final void a(Object value) {
      Function1 callback = this.callback;
      Intrinsics.f(callback, "$tmp0");
      callback.invoke(value);
   }

   public ValueSuccessListener(Function1 callback) {
      this.callback = callback;
   }
}
