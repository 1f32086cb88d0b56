package app.ui.home.menu.actions;

import c.u.m0;

import i.u.b.l_2;
import i.u.c.k_2;

public final class FunctionObserver implements m0 {
  public final l_2 callback;

  /**
   * Forwards each value given to a() unchanged to callback.
   */
  @Override
  public final void a(final Object obj) {
    l_2 callback$tmp0 = callback;
    k_2.f(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public FunctionObserver(l_2 callback) {
    this.callback = callback;
  }
}
