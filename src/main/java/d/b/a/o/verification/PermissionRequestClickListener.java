/*
 * Click handler that starts verification once the fragment's required permissions are held, and
 * otherwise asks for them. A cached flag on the fragment skips the check. Without that flag, each
 * permission is tested with ContextCompat. The first one found missing sends the whole list to the
 * fragment's permission launcher, and that launcher's result is handled by a separate callback.
 */
package d.b.a.o.verification;

import android.os.Build;
import android.view.View;

import com.brirafen.app.ui.verification.VerificationFragment;

import app.billing.UtilKt;

import java.util.List;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final VerificationFragment fragment;

    public PermissionRequestClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.hideKeyboard(view);
        if (fragment.permissionsGranted) {
            fragment.startVerification();
        } else {
            // Below API 29, writing to external storage is also needed, so that permission joins
            // the list that is checked and requested.
            if (Build.VERSION.SDK_INT < 29) {
                fragment.requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            List<String> permissions = fragment.requiredPermissions;
            boolean allGranted = true;
            for (String permission : permissions) {
                // A result of 0 means PERMISSION_GRANTED; any other value marks the set as
                // incomplete and ends the scan.
                if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                fragment.permissionsGranted = true;
                fragment.startVerification();
            } else {
                fragment.permissionsGranted = false;
                androidx.activity.result.ActivityResultLauncher permissionLauncher = fragment.permissionLauncher;
                if (permissionLauncher != null) {
                    permissionLauncher.launch(fragment.requiredPermissions.toArray(new String[0]), null);
                }
            }
        }
    }
}
