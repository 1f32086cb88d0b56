/*
 * Handles the result of a permission request for ImagesFragment. It checks every entry in
 * requiredPermissions against the current grant state rather than reading the returned result. If
 * all are granted, permissionsGranted is set and the image picker is launched. Otherwise
 * placeholderDialog is turned into a permission prompt whose button runs OpenAppSettingsAction,
 * and it is shown through the child fragment manager.
 */
package app.callbacks;

import android.content.pm.PackageManager;

import app.billing.UtilKt;

import app.ui.dialog.GenericBottomDialog;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final ImagesFragment fragment;

    public PermissionResultHandler(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        ImagesFragment imagesFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        List<String> permissions = imagesFragment.requiredPermissions;
        boolean allGranted = true;
        // An empty permission list leaves allGranted true, so the picker opens without any check.
        if (!(permissions instanceof Collection) || !permissions.isEmpty()) {
            Iterator<String> iterator = permissions.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                // Any permission not granted ends the loop and counts as denied.
                if (androidx.core.content.ContextCompat.checkSelfPermission(imagesFragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            imagesFragment.permissionsGranted = true;
            imagesFragment.launchImagePicker();
        } else {
            GenericBottomDialog placeholderDialog = imagesFragment.placeholderDialog;
            if (placeholderDialog != null) {
                placeholderDialog.setTitle("Permission Required");
                placeholderDialog.setMessage("Adding images requires storage permissions. Open settings to edit permissions.");
                placeholderDialog.setButtonText("Open Settings");
                placeholderDialog.onButtonClick = new OpenAppSettingsAction(placeholderDialog);
                androidx.fragment.app.FragmentManager childFragmentManager = imagesFragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The tag passed here names this dialog within the child fragment manager.
                UtilKt.showDialogSafely(placeholderDialog, childFragmentManager, "Camera and Storage Dialog");
            } else {
                // Reached only when placeholderDialog is null, and throws instead of showing
                // anything.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("geneicBottomDialog");
                throw null;
            }
        }
    }
}
