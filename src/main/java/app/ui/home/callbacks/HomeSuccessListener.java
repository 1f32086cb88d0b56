/*
 * OnSuccessListener for a Play services Task that passes the task's result object to the stored
 * Function1. The callback is checked for null each time a result arrives, before it is invoked.
 */
package app.ui.home.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSuccessListener implements OnSuccessListener {
   public final Function1 callback;

   @Override
   public final void onSuccess(Object value) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   public HomeSuccessListener(Function1 callback) {
      this.callback = callback;
   }
}
