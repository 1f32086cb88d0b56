/*
 * Single-method callback that is handed an EditAudioPromptFragment instance.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

public interface EditAudioPromptListener {
    void onEditAudioPrompt(EditAudioPromptFragment editAudioPromptFragment);
}
