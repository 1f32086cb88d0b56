package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.GeneralInfoFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralInfoBackClickListener implements View.OnClickListener {
  public final GeneralInfoFragment fragment;

  @Override
  public final void onClick(final View view) {
    GeneralInfoFragment this$0 = fragment;
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    Intrinsics.checkNotNullExpressionValue(view, "it");
    UtilKt.preventDoubleTap(view);
    // navController is read at click time and must be non-null then; a null field throws
    // NullPointerException.
    this$0.navController.navigateUp();
  }

  public GeneralInfoBackClickListener(GeneralInfoFragment fragment) {
    this.fragment = fragment;
  }
}
