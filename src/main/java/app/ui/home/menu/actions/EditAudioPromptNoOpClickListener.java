/*
 * Click listener whose onClick ignores every click; one shared instance is kept in a static field.
 */
package app.ui.home.menu.actions;

import android.view.View;

public final class EditAudioPromptNoOpClickListener implements View.OnClickListener {
  public static final EditAudioPromptNoOpClickListener instance = new EditAudioPromptNoOpClickListener();

  @Override
  public final void onClick(final View view) {
    // NO-OP
  }
}
