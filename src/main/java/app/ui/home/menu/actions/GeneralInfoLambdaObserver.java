package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.GeneralInfoFragment;

import c.u.m0;

import i.u.b.l_2;
import i.u.c.k_2;

public final class GeneralInfoLambdaObserver implements m0 {
  public final l_2 callback;

  /**
   * Every value delivered to a() is passed unchanged to callback; nothing is filtered.
   */
  @Override
  public final void a(final Object obj) {
    l_2 callback$tmp0 = callback;
    int DEFAULT_FLAG = GeneralInfoFragment.DEFAULT_FLAG;
    k_2.f(callback$tmp0, "$tmp0");
    callback$tmp0.invoke(obj);
  }

  public GeneralInfoLambdaObserver(l_2 callback) {
    this.callback = callback;
  }
}
