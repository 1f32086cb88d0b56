/*
 * Observer adapter that hands each onChanged value, as is, to the stored Function1 callback, which
 * must not be null.
 */
package app.ui.home.menu.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditAudioPromptLambdaObserver implements Observer {
  public final Function1 callback;

  @Override
  public final void onChanged(final Object obj) {
    Function1 callback$tmp0 = callback;
    Intrinsics.checkNotNullParameter(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public EditAudioPromptLambdaObserver(Function1 callback) {
    this.callback = callback;
  }
}
