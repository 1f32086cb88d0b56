/*
 * Click handler bound to one MenuItem2. After the null checks and the double-tap guard it runs
 * that item's menuAction, so each menu row carries its own behaviour instead of this listener.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
   public final MenuItem2 menuItem;

   @Override
   public final void onClick(View view) {
      MenuItem2 menuItem = this.menuItem;
      Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      menuItem.menuAction.invoke();
   }

   public MenuItemClickListener(MenuItem2 menuItem) {
      this.menuItem = menuItem;
   }
}
