package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.PreferencesFragment;

import c.u.m0;

import i.u.b.l_2;
import i.u.c.k_2;

public final class PreferencesLambdaObserver implements m0 {
  public final l_2 callback;

  /**
   * Hands every value given to a() straight to callback, with no filtering and no stored state.
   */
  @Override
  public final void a(final Object obj) {
    l_2 callback$tmp0 = callback;
    int DEFAULT_FLAG = PreferencesFragment.DEFAULT_FLAG;
    k_2.f(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public PreferencesLambdaObserver(l_2 callback) {
    this.callback = callback;
  }
}
