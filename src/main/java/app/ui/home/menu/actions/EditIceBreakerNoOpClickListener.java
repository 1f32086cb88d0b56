/*
 * Click listener whose onClick ignores every click; one shared instance is kept in a static field.
 */
package app.ui.home.menu.actions;

import android.view.View;

public final class EditIceBreakerNoOpClickListener implements View.OnClickListener {
  public static final EditIceBreakerNoOpClickListener instance = new EditIceBreakerNoOpClickListener();

  @Override
  public final void onClick(final View view) {
    // NO-OP
  }
}
