/*
 * Handles the outcome of the permission request by checking every required permission again rather
 * than reading the result object. When all are held, it sets the fragment's flag and navigates to
 * the start of the get-verified flow with isTryAgain false. Otherwise it fills the fragment's
 * shared bottom dialog with a prompt to open the app settings and shows it in the child fragment
 * manager.
 */
package d.b.a.o.verification;

import androidx.navigation.NavController;

import androidx.fragment.app.FragmentManager;

import com.brirafen.app.ui.verification.VerificationFragment;
import com.neetho.app.R;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;
import app.util.helpers.AppHelpers;

import java.util.List;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final VerificationFragment fragment;

    public PermissionResultCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The live check also counts permissions granted before this request, which the launcher's
        // result alone might not reflect.
        List<String> permissions = fragment.requiredPermissions;
        boolean allGranted = true;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            fragment.permissionsGranted = true;
            NavController navController = fragment.navController;
            AppHelpers.navigateWithArgument("isTryAgain", false, navController, R.id.start_get_verified, null);
        } else {
            // Ask the user to grant the missing permissions from the app settings
            GenericBottomDialog permissionDialog = fragment.permissionDialog;
            permissionDialog.setTitleText("Permission Required");
            permissionDialog.setMessageText("Getting verified requires camera and storage permissions. Open settings to edit permissions.");
            permissionDialog.setButtonText("Open Settings");
            // The dialog's button listener is replaced on each refusal, so the button always acts
            // through OpenSettingsListener for this dialog.
            permissionDialog.buttonClickListener = new OpenSettingsListener(permissionDialog);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            UtilKt.showDialog(permissionDialog, childFragmentManager, "Camera and Storage Dialog");
        }
    }
}
