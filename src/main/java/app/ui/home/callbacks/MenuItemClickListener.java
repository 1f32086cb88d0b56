package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import i.u.c.Intrinsics;

/**
 * Runs the action stored in the menu item after the double-tap guard; the item is fixed at
 * construction.
 */
public final class MenuItemClickListener implements View.OnClickListener {
   public final MenuItem2 menuItem;

   @Override
   public final void onClick(View view) {
      MenuItem2 menuItem = this.menuItem;
      int initialPosition = MenuFragment.INITIAL_POSITION;
      Intrinsics.f(menuItem, "$menuItem");
      Intrinsics.e(view, "it");
      UtilKt.preventDoubleTap(view);
      menuItem.menuAction.c();
   }

   public MenuItemClickListener(MenuItem2 menuItem) {
      this.menuItem = menuItem;
   }
}
