/*
 * Click handler on MenuFragment that opens the edit-profile destination. It does nothing while
 * canNavigate is false, and in that case it does not debounce the view either. Otherwise it guards
 * against a double tap and navigates to R.id.start_edit_profile with an empty Bundle and no
 * NavOptions.
 */
package app.ui.home.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.billing.UtilKt;
import com.neetho.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {
   public final MenuFragment host;

   @Override
   public final void onClick(View view) {
      MenuFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (fragment.canNavigate) {
         Intrinsics.checkNotNullExpressionValue(view, "it");
         UtilKt.preventDoubleTap(view);
         NavController navController = fragment.navController;
         if (navController != null) {
            navController.navigate(R.id.start_edit_profile, new Bundle(), null);
         } else {
            // A navController that was never assigned raises an uninitialized-property error here
            // instead of silently skipping the navigation.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
         }
      }
   }

   public EditProfileClickListener(MenuFragment host) {
      this.host = host;
   }
}
