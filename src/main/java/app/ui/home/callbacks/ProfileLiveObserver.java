package app.ui.home.callbacks;

import c.u.m0;
import i.u.b.Function1;
import i.u.c.Intrinsics;

/**
 * Observer for the menu screen that forwards each value unchanged to the stored callback.
 */
public final class ProfileLiveObserver implements m0 {
   public final Function1 callback;

   @Override
   public final void a(Object value) {
      Function1 callback = this.callback;
      int initialPosition = MenuFragment.INITIAL_POSITION;
      Intrinsics.f(callback, "$tmp0");
      callback.invoke(value);
   }

   public ProfileLiveObserver(Function1 callback) {
      this.callback = callback;
   }
}
