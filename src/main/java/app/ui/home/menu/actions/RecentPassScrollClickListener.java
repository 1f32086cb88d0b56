package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.RecentPassFragment;

import app.ui.binding.DeactivatedAccountBinding;
import i.u.c.k_2;

public final class RecentPassScrollClickListener implements View.OnClickListener {
  public final RecentPassFragment fragment;

  @Override
  public final void onClick(final View view) {
    RecentPassFragment this$0 = fragment;
    int DEFAULT_FLAG = RecentPassFragment.DEFAULT_FLAG;
    k_2.f(this$0, "this$0");

    // binding is read at click time, so this listener relies on the fragment's binding being set
    // then.
    DeactivatedAccountBinding deactivatedAccountBinding = this$0.binding;
    k_2.c(deactivatedAccountBinding);
    deactivatedAccountBinding.nestedScroll.B(0, 0);
  }

  public RecentPassScrollClickListener(RecentPassFragment fragment) {
    this.fragment = fragment;
  }
}
