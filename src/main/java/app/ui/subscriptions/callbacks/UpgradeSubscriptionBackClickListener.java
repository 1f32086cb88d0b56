package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that makes the upgrade fragment's NavController navigate up; if navController is
 * still unset, it throws Kotlin's uninitialized-property exception instead.
 */
public final class UpgradeSubscriptionBackClickListener implements View.OnClickListener {
   
   public final UpgradeSubscriptionFragment fragment;
   
   public UpgradeSubscriptionBackClickListener(UpgradeSubscriptionFragment fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(View view) {
      UpgradeSubscriptionFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      NavController navController = fragment.navController;
      if(navController!=null) {
         navController.navigateUp();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("navController");
         // Unreachable, because the call above always throws; this statement only ends the branch.
         throw null;
      }
   }
}
