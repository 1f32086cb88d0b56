/*
 * Click handler that applies preventDoubleTap to the tapped view and then runs the no-argument
 * onClick function stored on its FieldType item.
 */
package app.ui.home.menu.actions;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
  public final FieldType item;

  @Override
  public final void onClick(final View view) {
    FieldType $item = item;
    // A null item fails here with a Kotlin null-check exception before any click work.
    Intrinsics.checkNotNullParameter($item, "$item");

    Intrinsics.checkNotNullExpressionValue(view, "it");
    UtilKt.preventDoubleTap(view);
    // The function's result is ignored.
    $item.onClick.invoke();
  }

  public ItemActionClickListener(FieldType item) {
    this.item = item;
  }
}
