/*
 * Click handler on ViewProfileFragment that, after null checks and the double-tap guard, launches
 * a new PassProfileCoroutine for the fragment. It leaves selectCount unchanged, unlike
 * IncrementClickListener.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ViewProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoadClickListener implements View.OnClickListener {
   public final ViewProfileFragment host;

   @Override
   public final void onClick(View view) {
      ViewProfileFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      new PassProfileCoroutine(fragment).launch();
   }

   public ProfileLoadClickListener(ViewProfileFragment host) {
      this.host = host;
   }
}
