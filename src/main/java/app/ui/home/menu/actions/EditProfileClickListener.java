/*
 * Click handler for EditProfileFragment's audio prompt entry. It does nothing unless the fragment
 * is active; otherwise it clears the view model's isAudioPromptUpdated flag, then opens the prompt
 * list when no prompt is set, or the prompt editor for the profile's current prompt.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.data.model.AudioPrompt;
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse;
import com.brirafen.app.ui.home.menu.EditProfileFragment;

import app.billing.UtilKt;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isActive) {
            UtilKt.preventDoubleTap(view);
            // Cleared on every handled click, before either screen opens.
            fragment.getHomeViewModel().isAudioPromptUpdated = false;
            if (fragment.audioPrompt == null) {
                fragment.openAudioPromptList();
            } else {
                // The editor gets the prompt from the cached self profile, not the fragment's
                // field. If the profile holds no prompt, the click opens nothing.
                SelfProfileResponse selfProfile = fragment.getHomeViewModel().getSelfProfile();
                AudioPrompt audioPrompt = selfProfile.getUser().getAudio_prompt();
                if (audioPrompt != null) {
                    fragment.openEditAudioPrompt(audioPrompt);
                }
            }
        }
    }
}
