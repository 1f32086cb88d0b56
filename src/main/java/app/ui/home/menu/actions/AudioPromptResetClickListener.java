/*
 * Click handler that calls the edit-audio-prompt fragment's resetRecording and then its
 * updatePlaybackUi; the reset comes first so the UI refresh sees the state the reset leaves
 * behind.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPromptResetClickListener implements View.OnClickListener {
    public final EditAudioPromptFragment fragment;

    public AudioPromptResetClickListener(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        EditAudioPromptFragment editAudioPromptFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");
        editAudioPromptFragment.resetRecording();
        editAudioPromptFragment.updatePlaybackUi();
    }
}
