/*
 * Play services OnSuccessListener that hands the task's result to the wrapped Function1. The
 * callback is checked for null on each success, and the result is passed on uncast.
 */
package app.ui.home.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultSuccessListener implements OnSuccessListener {
   public final Function1 callback;

   @Override
   public final void onSuccess(Object value) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   public ResultSuccessListener(Function1 callback) {
      this.callback = callback;
   }
}
