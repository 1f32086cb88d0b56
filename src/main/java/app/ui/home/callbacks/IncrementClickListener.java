/*
 * Click handler on ViewProfileFragment. After debouncing the view, it raises the fragment's
 * selectCount by one and then launches a PassProfileCoroutine for that fragment. The counter is
 * updated before the coroutine starts.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ViewProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class IncrementClickListener implements View.OnClickListener {
   public final ViewProfileFragment host;

   @Override
   public final void onClick(View view) {
      ViewProfileFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      fragment.selectCount++;
      new PassProfileCoroutine(fragment).launch();
   }

   public IncrementClickListener(ViewProfileFragment host) {
      this.host = host;
   }
}
