/*
 * Handles taps on the hide-first-name switch of the profile edit screen. If the switch reads
 * checked after the tap and the user is verified, the fragment toggles the setting at once. An
 * unverified user has the switch reset and is sent either straight to the selfie verification
 * result or, when permissions are missing, through the fragment's permission launcher. An
 * unchecked switch is forced off and toggled. The handler reads and writes the fragment's isSaving
 * and requiredPermissions, and ignores taps while fragment.isActive is false.
 */
package app.ui.home.menu.actions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.brirafen.app.ui.home.menu.EditProfileFragment;

import app.billing.UtilKt;
import app.ui.binding.ProfileEditBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EditProfileStorageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        boolean isGranted;
        EditProfileFragment fragment = this.fragment;
        ProfileEditBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // An inactive fragment returns before the debounce, so the tap leaves no trace at all.
        if (!fragment.isActive) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        if (binding.hideFirstNameSwitch.isChecked()) {
            if (fragment.getHomeViewModel().isVerified()) {
                fragment.toggleHideFirstName();
            } else {
                // For an unverified user the switch is turned back off, so it never stays checked
                // on this path.
                binding.hideFirstNameSwitch.setChecked(false);
                // isSaving is true once an earlier tap found all permissions held, so that case
                // skips the permission check.
                if (fragment.isSaving) {
                    fragment.showSelfieVerifyResult();
                } else {
                    // Below API 29 the storage write permission is added on every such tap, so the
                    // list can hold the entry more than once. Both the check and the launch simply
                    // see the repeats.
                    if (Build.VERSION.SDK_INT < 29) {
                        fragment.requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    List<String> requiredPermissions = fragment.requiredPermissions;
                    // Granted only if every required permission is already held
                    isGranted = true;
                    // The list is always a Collection, so this reduces to a non-empty check. An
                    // empty list leaves isGranted true and counts as granted.
                    if (!(requiredPermissions instanceof Collection) || !requiredPermissions.isEmpty()) {
                        Iterator<String> it = requiredPermissions.iterator();
                        while (it.hasNext()) {
                            // requireContext throws if the fragment is detached. The loop stops at
                            // the first permission not granted.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), it.next()) != PackageManager.PERMISSION_GRANTED) {
                                isGranted = false;
                                break;
                            }
                        }
                    }
                    if (isGranted) {
                        // Recording isSaving here lets later taps take the shortcut.
                        fragment.isSaving = true;
                        fragment.showSelfieVerifyResult();
                    } else {
                        fragment.isSaving = false;
                        androidx.activity.result.ActivityResultLauncher permissionLauncher = fragment.permissionLauncher;
                        // With no launcher set, nothing is requested and the switch stays off.
                        if (permissionLauncher != null) {
                            permissionLauncher.launch(fragment.requiredPermissions.toArray(new String[0]), null);
                        }
                    }
                }
            }
        } else {
            // When the switch reads unchecked after the tap, it is set off explicitly before the
            // toggle.
            binding.hideFirstNameSwitch.setChecked(false);
            fragment.toggleHideFirstName();
        }
    }


    public final EditProfileFragment fragment;
    public final ProfileEditBinding binding;

    public EditProfileStorageClickListener(EditProfileFragment editProfileFragment, ProfileEditBinding profileEditBinding) {
        this.fragment = editProfileFragment;
        this.binding = profileEditBinding;
    }

}
