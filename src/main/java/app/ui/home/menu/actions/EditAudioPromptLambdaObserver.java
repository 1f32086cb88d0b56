package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import c.u.m0;

import i.u.b.l_2;
import i.u.c.k_2;

/**
 * Each value given to a() is passed unchanged to callback; nothing is filtered or stored.
 */
public final class EditAudioPromptLambdaObserver implements m0 {
  public final l_2 callback;

  @Override
  public final void a(final Object obj) {
    l_2 callback$tmp0 = callback;
    int DEFAULT_FLAG = EditAudioPromptFragment.DEFAULT_FLAG;
    k_2.f(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public EditAudioPromptLambdaObserver(l_2 callback) {
    this.callback = callback;
  }
}
