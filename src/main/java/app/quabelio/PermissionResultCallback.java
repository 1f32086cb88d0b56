/*
 * Receives the outcome of a multiple-permission request and chooses between verification and a
 * settings prompt. The result map is not read. Instead, each name in the fragment's permissions
 * list is re-checked with ContextCompat.checkSelfPermission. If all of them are granted, it
 * navigates to start_verification with the boolean argument selfie_verify_image_inappropriate set
 * to true. Otherwise it shows the fragment's permission dialog, whose button runs OpenAppSettings.
 */
package app.quabelio;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.brirafen.app.ui.profileState.QuabeLioFragment;
import com.neetho.app.R;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;
import app.util.helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final QuabeLioFragment fragment;

    public PermissionResultCallback(QuabeLioFragment quabeLioFragment) {
        this.fragment = quabeLioFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Map<String, Boolean> map) {
        QuabeLioFragment quabeLioFragment = this.fragment;
        Intrinsics.checkNotNullParameter(quabeLioFragment, "this$0");
        List<String> list = quabeLioFragment.permissions;
        // Verification goes on only when every requested permission is granted.
        boolean z = list instanceof Collection;
        // An empty permissions list leaves z true, so the flow navigates with nothing checked.
        if (!z || !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (true) {
                // The loop stops at the first permission that is not granted, and later names are
                // not checked.
                if (it.hasNext()) {
                    // Any permission not granted stops the loop and takes the dialog path.
                    if (!(androidx.core.content.ContextCompat.checkSelfPermission(quabeLioFragment.requireContext(), it.next()) == PackageManager.PERMISSION_GRANTED)) {
                        z = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // z is true only if the list was empty or every permission was granted. For example,
        // camera granted and storage denied sets z to false and leads to the dialog.
        if (z) {
            NavController navController = quabeLioFragment.navController;
            if (navController != null) {
                AppHelpers.navigateWithBooleanArg("selfie_verify_image_inappropriate", true, navController, R.id.start_verification, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
        GenericBottomDialog genericBottomDialog = quabeLioFragment.permissionDialog;
        if (genericBottomDialog != null) {
            genericBottomDialog.setTitle("Permission Required");
            genericBottomDialog.setMessage("Getting verified requires camera and storage permissions. Open settings to edit permissions.");
            genericBottomDialog.setButtonText("Open Settings");
            // The button callback is replaced on each denied result with a new OpenAppSettings
            // bound to this same dialog.
            genericBottomDialog.onButtonClick = new OpenAppSettings(genericBottomDialog);
            FragmentManager childFragmentManager = quabeLioFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Camera and Storage Dialog");
            return;
        }
        // An unset dialog field throws the Kotlin uninitialized-property exception instead of
        // showing anything.
        Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
        throw null;
    }
}
