package app.ui.home.callbacks;

import c.u.m0;
import i.u.b.Function1;
import i.u.c.Intrinsics;

/**
 * Observer that passes every value it receives straight to the callback set at construction.
 */
public final class ProfileSuccessObserver implements m0 {
   public final Function1 callback;

   @Override
   public final void a(Object value) {
      Function1 callback = this.callback;
      int initialPosition = MenuFragment.INITIAL_POSITION;
      Intrinsics.f(callback, "$tmp0");
      callback.invoke(value);
   }

   public ProfileSuccessObserver(Function1 callback) {
      this.callback = callback;
   }
}
