/*
 * Handles the result of a request for several permissions before a video call. The granted map is
 * not read: camera and mic grants are checked again directly, and the call starts only when both
 * hold. Otherwise the fragment's bottom dialog is refilled to send the user to settings and is
 * shown.
 */
package app.ui.home.callbacks;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.brirafen.app.ui.home.ChatFragment;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import java.util.Map;

public final class CameraPermissionResultListener implements ActivityResultCallback<Map<String, Boolean>> {
    public final ChatFragment fragment;

    public CameraPermissionResultListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        ChatFragment chatFragment = this.fragment;
        // CAMERA and RECORD_AUDIO must both be granted. One alone does not start the call.
        if (ContextCompat.checkSelfPermission(chatFragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(chatFragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // The flag is set before startCall runs, so it already reads true while the call is
            // being started.
            chatFragment.isFlagged = true;
            chatFragment.startCall();
            return;
        }
        // The dialog comes from the fragment and is reused, so every field is rewritten here
        // rather than left with text from an earlier use.
        GenericBottomDialog genericBottomDialog = chatFragment.getGenericBottomDialog();
        genericBottomDialog.setTitle("Permission Required");
        genericBottomDialog.setMessage("Video chat requires camera and mic permissions. Open settings to edit permissions.");
        genericBottomDialog.setButtonText("Open Settings");
        genericBottomDialog.onButtonClick = new PermissionSettingsLauncher(genericBottomDialog);
        FragmentManager childFragmentManager = chatFragment.getChildFragmentManager();
        UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Location Dialog");
    }
}
