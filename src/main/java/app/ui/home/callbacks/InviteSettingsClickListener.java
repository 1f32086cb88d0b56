/*
 * Click handler that checks for null, applies the double-tap guard, and then opens the preferences
 * destination through DiscoverFragment's NavController with an empty Bundle and no NavOptions. No
 * canNavigate-style gate is checked first.
 */
package app.ui.home.callbacks;

import android.os.Bundle;
import android.view.View;

import app.billing.UtilKt;
import com.neetho.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class InviteSettingsClickListener implements View.OnClickListener {
   public final DiscoverFragment host;

   @Override
   public final void onClick(View view) {
      DiscoverFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      fragment.getNavController().navigate(R.id.startPreferencesFragment, new Bundle(), null);
   }

   public InviteSettingsClickListener(DiscoverFragment host) {
      this.host = host;
   }
}
