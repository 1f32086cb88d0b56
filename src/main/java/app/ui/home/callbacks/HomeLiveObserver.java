package app.ui.home.callbacks;

import c.u.m0;
import com.brirafen.app.ui.home.HomeFragment;
import i.u.b.Function1;
import i.u.c.Intrinsics;

/**
 * Observer for the home screen that forwards each value unchanged to the stored callback.
 */
public final class HomeLiveObserver implements m0 {
   public final Function1 callback;

   @Override
   public final void a(Object value) {
      Function1 callback = this.callback;
      int initMarker = HomeFragment.INIT_MARKER;
      Intrinsics.f(callback, "$tmp0");
      callback.invoke(value);
   }

   public HomeLiveObserver(Function1 callback) {
      this.callback = callback;
   }
}
