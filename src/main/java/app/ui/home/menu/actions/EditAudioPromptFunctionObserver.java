/*
 * LiveData Observer that passes every changed value, unchanged, to the Function1 given at
 * construction.
 */
package app.ui.home.menu.actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Lambda synthétiques du fragment EditAudioPrompt

public final class EditAudioPromptFunctionObserver implements Observer {
  public final Function1 callback;

  @Override
  public final void onChanged(final Object obj) {
    Function1 callback$tmp0 = callback;
    // A null callback fails here with a Kotlin null-check exception before anything is invoked.
    Intrinsics.checkNotNullParameter(callback$tmp0, "$tmp0");
    // The callback's return value is discarded.
    callback$tmp0.invoke(obj);
  }

  public EditAudioPromptFunctionObserver(Function1 callback) {
    this.callback = callback;
  }
}
