/*
 * Callback for a multi-permission request made from EditProfileFragment. It decides the outcome by
 * rechecking each entry of fragment.requiredPermissions with ContextCompat.checkSelfPermission.
 * When every one is granted it marks the fragment as saving and calls showSelfieVerifyResult;
 * otherwise it reuses the fragment's actionDialog to explain the requirement, with a button that
 * opens the app settings.
 */
package app.ui.home.menu.actions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.EditProfileFragment;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfilePermissionObserver implements ActivityResultCallback<Map<String, Boolean>> {
    public final EditProfileFragment fragment;

    public EditProfilePermissionObserver(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> it) {
        EditProfileFragment fragment = this.fragment;
        Map<String, Boolean> results = it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<String> list = fragment.requiredPermissions;
        boolean isCollection = list instanceof Collection;
        // Stays true only if every required permission is granted
        boolean allGranted = true;
        // A List is always a Collection, so this reduces to a non-empty check; with no required
        // permissions the loop is skipped, allGranted stays true and the flow goes straight to the
        // selfie result.
        if (!isCollection || !list.isEmpty()) {
            for (String permission : list) {
                boolean granted;
                // The loop stops at the first permission that is not granted.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                }
                if (!granted) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            // isSaving is set before showSelfieVerifyResult runs, so that call already sees the
            // fragment in its saving state.
            fragment.isSaving = true;
            fragment.showSelfieVerifyResult();
            return;
        }
        GenericBottomDialog genericBottomDialog = fragment.actionDialog;
        if (genericBottomDialog != null) {
            genericBottomDialog.setTitle("Permission Required");
            genericBottomDialog.setMessage("Getting verified requires camera and storage permissions. Open settings to edit permissions.");
            genericBottomDialog.setButtonText("Open Settings");
            // AppSettingsOpener receives the dialog itself and becomes the handler for the Open
            // Settings button.
            genericBottomDialog.onButtonClick = new AppSettingsOpener(genericBottomDialog);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Camera and Storage Dialog");
            return;
        }
        // Reached only when actionDialog is null; the call throws, so the throw null below never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("geneicBottomDialog");
        throw null;
    }
}
