/*
 * Click handler that opens the buy_subscription destination with position 1 in its bundle. It
 * applies preventDoubleTap to the tapped view before navigating.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;
import android.view.View;

import com.brirafen.app.ui.home.menu.RecentPassFragment;
import com.neetho.app.R;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecentPassUpgradeClickListener implements View.OnClickListener {
  public final RecentPassFragment fragment;

  @Override
  public final void onClick(final View view) {
    RecentPassFragment recentPassFragment = fragment;
    Intrinsics.checkNotNullParameter(recentPassFragment, "this$0");
    // Only reacts while showErrorMessages is true; otherwise the click does nothing, not even
    // preventDoubleTap.
    if (recentPassFragment.showErrorMessages) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      Bundle bundle = new Bundle();
      // Same fixed value as RecentPassSubscribeClickListener; changing one without the other makes
      // the two buttons diverge.
      bundle.putInt("position", 1);
      // No NavOptions are given, and a null navController field throws NullPointerException.
      recentPassFragment.navController.navigate(R.id.buy_subscription, bundle, null);
    }
  }

  public RecentPassUpgradeClickListener(RecentPassFragment fragment) {
    this.fragment = fragment;
  }
}
