package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ViewProfileFragment;
import i.u.c.Intrinsics;

/**
 * Raises incrementCount by one before launching the same coroutine that ProfileLoadClickListener
 * launches.
 */
public final class IncrementClickListener implements View.OnClickListener {
   public final ViewProfileFragment host;

   @Override
   public final void onClick(View view) {
      ViewProfileFragment fragment = this.host;
      int initMarker = ViewProfileFragment.INIT_MARKER;
      Intrinsics.f(fragment, "this$0");
      Intrinsics.e(view, "it");
      UtilKt.preventDoubleTap(view);
      fragment.incrementCount++;
      d.g.a.e.t.d_2.e1(c.u.q.b(fragment), null, null, new PassProfileCoroutine(fragment, null), 3, null);
   }

   public IncrementClickListener(ViewProfileFragment host) {
      this.host = host;
   }
}
