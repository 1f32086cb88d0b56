/*
 * Click handler that only applies the double-tap guard to the clicked view and does nothing more.
 * It is stateless, so one shared instance serves every view.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener instance = new NoOpClickListener();

   @Override
   public final void onClick(View view) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
   }
}
