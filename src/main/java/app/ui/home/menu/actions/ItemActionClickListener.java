package app.ui.home.menu.actions;

import android.view.View;

import app.billing.UtilKt;
import i.u.c.k_2;

public final class ItemActionClickListener implements View.OnClickListener {
  public final FieldItem item;

  @Override
  public final void onClick(final View view) {
    FieldItem $item = item;
    k_2.f($item, "$item");

    k_2.e(view, "it");
    UtilKt.preventDoubleTap(view);
    // Acts on the item captured at construction, after preventDoubleTap has run on the view.
    $item.onClick.c();
  }

  public ItemActionClickListener(FieldItem item) {
    this.item = item;
  }
}
