/*
 * Adapts a Kotlin function to the LiveData Observer interface. Each value emitted is forwarded
 * unchanged, and a null function makes the runtime check throw.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusToSelectObserverThree implements Observer {
  public final Function1 function;

  public UpgradePlusToSelectObserverThree(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    Function1 function = this.function;
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }
}
