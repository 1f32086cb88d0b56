/*
 * LiveData Observer that passes each emitted value, unchanged and untyped, to the Kotlin Function1
 * given at construction. The callback is checked for null on every change, just before it runs.
 */
package app.ui.home.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatLiveObserver implements Observer {
   public final Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   public ChatLiveObserver(Function1 callback) {
      this.callback = callback;
   }
}
