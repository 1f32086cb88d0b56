/*
 * Click handler that leaves the extra-notes purchase screen. It guards the tapped view with the
 * double-tap helper, then navigates up through the fragment's NavController.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class BuyExtraNotesBackClickListener implements View.OnClickListener {
  public final BuyExtraNotesFragment fragment;

  public BuyExtraNotesBackClickListener(BuyExtraNotesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    BuyExtraNotesFragment it = fragment;
    Intrinsics.checkNotNullParameter(it, "this$0");
    Intrinsics.checkNotNullExpressionValue(v, "it");
    UtilKt.preventDoubleTap(v);
    NavController navController = it.navController;
    if (navController != null) {
      navController.navigateUp();
    } else {
      // A null navController means the fragment has not assigned it. The Kotlin runtime throws an
      // uninitialized-property exception instead of navigating, and the throw after it is never
      // reached.
      Intrinsics.throwUninitializedPropertyAccessException("navController");
      throw null;
    }
  }
}
