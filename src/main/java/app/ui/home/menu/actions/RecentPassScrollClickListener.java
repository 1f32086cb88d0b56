/*
 * Click handler that smoothly scrolls the fragment's nestedScroll view back to coordinates (0, 0).
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.RecentPassFragment;

import app.ui.binding.DeactivatedAccountBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RecentPassScrollClickListener implements View.OnClickListener {
  public final RecentPassFragment fragment;

  @Override
  public final void onClick(final View view) {
    RecentPassFragment recentPassFragment = fragment;
    Intrinsics.checkNotNullParameter(recentPassFragment, "this$0");

    DeactivatedAccountBinding deactivatedAccountBinding = recentPassFragment.binding;
    // A null binding throws here, before any scrolling starts.
    Intrinsics.checkNotNull(deactivatedAccountBinding);
    // smoothScrollTo animates the move rather than jumping, with both x and y set to 0.
    deactivatedAccountBinding.nestedScroll.smoothScrollTo(0, 0);
  }

  public RecentPassScrollClickListener(RecentPassFragment fragment) {
    this.fragment = fragment;
  }
}
