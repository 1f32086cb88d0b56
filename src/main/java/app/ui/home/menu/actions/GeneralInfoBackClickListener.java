/*
 * Click handler that, on each tap, applies preventDoubleTap to the tapped view and then pops one
 * level off the navigation stack of its GeneralInfoFragment.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.GeneralInfoFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInfoBackClickListener implements View.OnClickListener {
  public final GeneralInfoFragment fragment;

  @Override
  public final void onClick(final View view) {
    GeneralInfoFragment generalInfoFragment = fragment;
    // A listener built with a null fragment fails here with a Kotlin null-check exception.
    Intrinsics.checkNotNullParameter(generalInfoFragment, "this$0");

    Intrinsics.checkNotNullExpressionValue(view, "it");
    UtilKt.preventDoubleTap(view);
    // The navController field is read directly, so a null field throws NullPointerException.
    generalInfoFragment.navController.navigateUp();
  }

  public GeneralInfoBackClickListener(GeneralInfoFragment fragment) {
    this.fragment = fragment;
  }
}
