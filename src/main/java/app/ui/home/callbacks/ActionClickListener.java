/*
 * Forwards a tap to the host DiscoverFragment. It checks that the host and the view are non-null,
 * blocks a quick second tap through UtilKt.preventDoubleTap, and then calls the fragment's
 * openUrl.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
   public final DiscoverFragment host;

   @Override
   public final void onClick(View view) {
      DiscoverFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      fragment.openUrl();
   }

   public ActionClickListener(DiscoverFragment host) {
      this.host = host;
   }
}
