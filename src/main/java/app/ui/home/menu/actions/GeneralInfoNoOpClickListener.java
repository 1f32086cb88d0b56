/*
 * Click listener whose onClick ignores every click; one shared instance is kept in the static
 * instance field.
 */
package app.ui.home.menu.actions;

import android.view.View;

// Lambda synthétiques du fragment GeneralInfo

public final class GeneralInfoNoOpClickListener implements View.OnClickListener {
  public static final GeneralInfoNoOpClickListener instance = new GeneralInfoNoOpClickListener();

  @Override
  public final void onClick(final View view) {
    // NO-OP
  }
}
