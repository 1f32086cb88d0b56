/*
 * Handles the result of the camera and microphone permission request. It rechecks the permissions
 * directly instead of reading the result map.
 */
package app.ui.videocall;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.ui.audiocall.listeners.AppSettingsOpener;
import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

import java.util.Map;

public final class CameraPermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final VideoCallFragment fragment;

    public CameraPermissionResultCallback(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        VideoCallFragment fragment = this.fragment;
        // Both CAMERA and RECORD_AUDIO must be granted. Denying either one leads to the settings
        // dialog.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // The flag is set before onPermissionsGranted runs, and VideoCallButtonClickListener
            // reads it to decide whether to start the call or ask again.
            fragment.permissionsGranted = true;
            fragment.onPermissionsGranted();
        } else {
            GenericBottomDialog dialog = fragment.geneicBottomDialog;
            dialog.setTitle("Permission Required");
            dialog.setMessage("Video chat requires camera and mic permissions. Open settings to edit permissions.");
            dialog.setButtonText("Open Settings");
            // The dialog's button opens the app settings so the user can grant the permissions by
            // hand.
            dialog.onButtonClick = new AppSettingsOpener(dialog);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            UtilKt.showDialogSafely(dialog, childFragmentManager, "Location Dialog");
        }
    }
}
