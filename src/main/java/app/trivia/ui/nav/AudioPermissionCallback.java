/*
 * Handles the outcome of a permission request for the audio call fragment. Whatever the returned
 * map holds, it asks the context whether RECORD_AUDIO is granted, and if so the fragment starts
 * the audio call. If not, it fills the fragment's GenericBottomDialog with a title, message and
 * button text, makes the button open the app settings, and shows it. A null dialog ends in an
 * uninitialized property exception.
 */
package app.trivia.ui.nav;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment;

import app.ui.dialog.GenericBottomDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AudioPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final TriviaAudioCallFragment fragment;

    public AudioPermissionCallback(TriviaAudioCallFragment triviaAudioCallFragment) {
        this.fragment = triviaAudioCallFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        TriviaAudioCallFragment triviaAudioCallFragment = this.fragment;
        Map granted = (Map) result;
        // The call starts only when the microphone is granted
        if (ContextCompat.checkSelfPermission(triviaAudioCallFragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            triviaAudioCallFragment.startAudioCall();
            return;
        }
        // If the permission is missing, a dialog that cannot be cancelled sends the user to app
        // settings. genericDialog must be set before this point.
        GenericBottomDialog genericBottomDialog = triviaAudioCallFragment.genericDialog;
        if (genericBottomDialog != null) {
            genericBottomDialog.setTitle("Permission Required");
            genericBottomDialog.setMessage("Audio chat requires mic permissions. Open settings to edit permissions.");
            genericBottomDialog.setButtonText("Open Settings");
            // The button action is built around this same dialog instance.
            genericBottomDialog.onButtonClick = new OpenAppSettingsFromTrivia(genericBottomDialog);
            genericBottomDialog.setCancelable(false);
            // Using the child fragment manager ties the dialog to this fragment, and the "Audio
            // Dialog" tag identifies it there.
            genericBottomDialog.show(triviaAudioCallFragment.getChildFragmentManager(), "Audio Dialog");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("geneicBottomDialog");
        throw null;
    }
}
