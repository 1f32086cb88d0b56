package app.ui.home.callbacks;

import c.u.m0;
import com.brirafen.app.ui.home.ViewProfileFragment;
import i.u.b.Function1;
import i.u.c.Intrinsics;

/**
 * Observer for the profile screen that forwards each value unchanged to the stored callback.
 */
public final class ViewProfileObserver3 implements m0 {
   public final Function1 callback;

   @Override
   public final void a(Object value) {
      Function1 callback = this.callback;
      int initMarker = ViewProfileFragment.INIT_MARKER;
      Intrinsics.f(callback, "$tmp0");
      callback.invoke(value);
   }

   public ViewProfileObserver3(Function1 callback) {
      this.callback = callback;
   }
}
