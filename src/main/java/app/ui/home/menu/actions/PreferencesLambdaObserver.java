package app.ui.home.menu.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesLambdaObserver implements Observer {
  public final Function1 callback;

  /**
   * Hands every value given to a() straight to callback, with no filtering and no stored state.
   */
  @Override
  public final void onChanged(final Object obj) {
    Function1 callback$tmp0 = callback;
    Intrinsics.checkNotNullParameter(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public PreferencesLambdaObserver(Function1 callback) {
    this.callback = callback;
  }
}
