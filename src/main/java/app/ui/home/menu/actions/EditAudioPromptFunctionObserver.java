package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import c.u.m0;

import i.u.b.l_2;
import i.u.c.k_2;

// Lambda synthétiques du fragment EditAudioPrompt

public final class EditAudioPromptFunctionObserver implements m0 {
  public final l_2 callback;

  /**
   * Passes each value handed to a() unchanged to callback; the observer keeps no other state.
   */
  @Override
  public final void a(final Object obj) {
    l_2 callback$tmp0 = callback;
    int DEFAULT_FLAG = EditAudioPromptFragment.DEFAULT_FLAG;
    k_2.f(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public EditAudioPromptFunctionObserver(l_2 callback) {
    this.callback = callback;
  }
}
