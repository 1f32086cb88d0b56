/*
 * Handles the result of the permission request made before selfie verification. Each entry in the
 * fragment's permissions list is checked again against the live grant state instead of being read
 * from the result map. If all are granted, the fragment is marked for refresh and shows the
 * verification result. Otherwise its reusable bottom dialog offers a way to settings.
 */
package app.ui.home.callbacks;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CameraStoragePermissionListener implements ActivityResultCallback<Map<String, Boolean>> {
    public final DiscoverFragment fragment;

    public CameraStoragePermissionListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        DiscoverFragment discoverFragment = this.fragment;
        List<String> list = discoverFragment.permissions;
        // A List is always a Collection, so this test only lets an empty list skip the loop. With
        // no permissions listed, allGranted stays true and verification goes ahead.
        boolean isCollection = list instanceof Collection;
        // True only when every required permission has been granted.
        boolean allGranted = true;
        if (!isCollection || !list.isEmpty()) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                // The first permission that is not granted fails the whole set and stops the loop.
                if (ContextCompat.checkSelfPermission(discoverFragment.requireContext(), it.next()) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        // For example, with camera granted but storage denied, the loop stops at storage and the
        // settings dialog is shown instead.
        if (allGranted) {
            discoverFragment.needsRefresh = true;
            discoverFragment.showSelfieVerifyResult();
            return;
        }
        GenericBottomDialog geneicBottomDialog = discoverFragment.geneicBottomDialog;
        // Throws Kotlin's UninitializedPropertyAccessException if the fragment has not set the
        // dialog yet.
        if (geneicBottomDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geneicBottomDialog");
        }
        geneicBottomDialog.setTitle("Permission Required");
        geneicBottomDialog.setMessage("Getting verified requires camera and storage permissions. Open settings to edit permissions.");
        geneicBottomDialog.setButtonText("Open Settings");
        geneicBottomDialog.onButtonClick = new PermissionSettingsLauncherCopy(geneicBottomDialog);
        FragmentManager childFragmentManager = discoverFragment.getChildFragmentManager();
        UtilKt.showDialogSafely(geneicBottomDialog, childFragmentManager, "Camera and Storage Dialog");
    }
}
