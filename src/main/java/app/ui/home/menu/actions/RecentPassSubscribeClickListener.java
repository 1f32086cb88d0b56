/*
 * Click handler that opens the buy_subscription destination with position 1 in its bundle. It
 * applies preventDoubleTap to the tapped view just before navigating.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;
import android.view.View;

import com.brirafen.app.ui.home.menu.RecentPassFragment;
import com.neetho.app.R;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecentPassSubscribeClickListener implements View.OnClickListener {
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
      // The value is fixed at 1, the same as in RecentPassUpgradeClickListener, so both buttons
      // navigate with identical arguments.
      bundle.putInt("position", 1);
      // navController is read directly from the fragment, so a null field throws
      // NullPointerException.
      recentPassFragment.navController.navigate(R.id.buy_subscription, bundle, null);
    }
  }

  public RecentPassSubscribeClickListener(RecentPassFragment fragment) {
    this.fragment = fragment;
  }
}
