/*
 * Wraps a Kotlin function so a LiveData can notify it. Each emitted value is passed straight
 * through, and the runtime check rejects a null function.
 */
package app.ui.subscriptions.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusToSelectObserverFour implements Observer {
  public final Function1 function;

  public UpgradePlusToSelectObserverFour(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    Function1 function = this.function;
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(value);
  }
}
