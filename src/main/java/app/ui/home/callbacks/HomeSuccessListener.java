package app.ui.home.callbacks;

import com.brirafen.app.ui.home.HomeFragment;
import d.g.a.d.m.g_2;
import i.u.b.Function1;
import i.u.c.Intrinsics;

/**
 * Success listener that hands each result value, unchanged, to the callback given at construction.
 */
public final class HomeSuccessListener implements g_2 {
   public final Function1 callback;

   @Override
   public final void a(Object value) {
      Function1 callback = this.callback;
      int initMarker = HomeFragment.INIT_MARKER;
      Intrinsics.f(callback, "$tmp0");
      callback.invoke(value);
   }

   public HomeSuccessListener(Function1 callback) {
      this.callback = callback;
   }
}
