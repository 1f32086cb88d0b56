/*
 * Click handler that delegates to the edit-audio-prompt fragment's showAudioActions; it ignores
 * the clicked view and keeps no state beyond the fragment reference it was built with.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPromptActionClickListener implements View.OnClickListener {
    public final EditAudioPromptFragment fragment;

    public AudioPromptActionClickListener(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        EditAudioPromptFragment editAudioPromptFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");
        editAudioPromptFragment.showAudioActions();
    }
}
