/*
 * Click handler that, on each tap, applies preventDoubleTap to the tapped view and then pops one
 * level off the navigation stack of the EditAudioPromptFragment it was built with.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditAudioPromptBackClickListener implements View.OnClickListener {
  public final EditAudioPromptFragment fragment;

  @Override
  public final void onClick(final View view) {
    EditAudioPromptFragment editAudioPromptFragment = fragment;
    // A listener built with a null fragment fails here with a Kotlin null-check exception.
    Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");

    Intrinsics.checkNotNullExpressionValue(view, "it");
    UtilKt.preventDoubleTap(view);
    // The fragment's navController field is read directly, so a null field throws
    // NullPointerException.
    editAudioPromptFragment.navController.navigateUp();
  }

  public EditAudioPromptBackClickListener(EditAudioPromptFragment fragment) {
    this.fragment = fragment;
  }
}
