/*
 * Back-button handler for ViewProfileFragment. After null checks and the double-tap guard, it
 * calls navigateUp on the fragment's NavController, moving up the navigation hierarchy from the
 * profile screen.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ViewProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewProfileBackListener implements View.OnClickListener {
   public final ViewProfileFragment host;

   @Override
   public final void onClick(View view) {
      ViewProfileFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      NavController navController = fragment.navController;
      if (navController != null) {
         navController.navigateUp();
      } else {
         // A navController that was never assigned raises an uninitialized-property error here
         // instead of leaving the tap unanswered.
         Intrinsics.throwUninitializedPropertyAccessException("navController");
         throw null;
      }
   }

   public ViewProfileBackListener(ViewProfileFragment host) {
      this.host = host;
   }
}
