/*
 * LiveData Observer that forwards every value to the Function1 supplied in the constructor. No
 * type check or filtering happens here; only the callback is verified non-null.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSuccessObserver implements Observer {
   public final Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   public ProfileSuccessObserver(Function1 callback) {
      this.callback = callback;
   }
}
