package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ViewProfileFragment;
import i.u.c.Intrinsics;

/**
 * Launches PassProfileCoroutine for the fragment after the double-tap guard; unlike
 * IncrementClickListener, it leaves incrementCount unchanged.
 */
public final class ProfileLoadClickListener implements View.OnClickListener {
   public final ViewProfileFragment host;

   @Override
   public final void onClick(View view) {
      ViewProfileFragment fragment = this.host;
      int initMarker = ViewProfileFragment.INIT_MARKER;
      Intrinsics.f(fragment, "this$0");
      Intrinsics.e(view, "it");
      UtilKt.preventDoubleTap(view);
      d.g.a.e.t.d_2.e1(c.u.q.b(fragment), null, null, new PassProfileCoroutine(fragment, null), 3, null);
   }

   public ProfileLoadClickListener(ViewProfileFragment host) {
      this.host = host;
   }
}
