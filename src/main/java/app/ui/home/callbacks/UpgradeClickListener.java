/*
 * Click handler that, while MenuFragment's canNavigate flag is true, navigates to
 * R.id.upgrade_subscription with the boolean argument isFromSelectButtonClick set to true, via
 * AppHelpers.navigateWithBooleanArg. It does not call preventDoubleTap on the view.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import app.util.helpers.AppHelpers;
import com.neetho.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClickListener implements View.OnClickListener {
   public final MenuFragment host;

   @Override
   public final void onClick(View view) {
      MenuFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (fragment.canNavigate) {
         NavController navController = fragment.navController;
         if (navController != null) {
            AppHelpers.navigateWithBooleanArg("isFromSelectButtonClick", true, navController, R.id.upgrade_subscription, null);
         } else {
            // A navController that was never assigned throws here, so the fragment must set it
            // before this button can be tapped while navigation is allowed.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
         }
      }
   }

   public UpgradeClickListener(MenuFragment host) {
      this.host = host;
   }
}
