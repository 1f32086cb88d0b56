/*
 * Handles the result of a multiple-permission request for MenuFragment. It decides by re-checking
 * each entry of the fragment's permissions list against the current grant state. When all are
 * granted, it sets permissionRequested and continues with handleSelfieVerifyResult. Otherwise it
 * fills the fragment's GenericBottomDialog with a camera-and-storage explanation and an Open
 * Settings button, and shows it on the child FragmentManager.
 */
package app.ui.home.callbacks;

import android.content.pm.PackageManager;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
   public final MenuFragment owner;

   @Override
   public final void onActivityResult(Map<String, Boolean> result) {
      MenuFragment fragment = this.owner;
      Map results = (Map)result;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      List<String> permissions = fragment.permissions;
      boolean isCollection = permissions instanceof Collection;
      boolean allGranted;
      // An empty permissions list counts as all granted, so the selfie flow continues without
      // checking anything.
      if (isCollection && permissions.isEmpty()) {
         allGranted = true;
      } else {
         Iterator<String> iterator = permissions.iterator();

         while(true) {
            // Reaching the end of the list without a denial means every listed permission is
            // currently granted.
            if (!iterator.hasNext()) {
               allGranted = true;
               break;
            }

            String permission = iterator.next();
            // A permission not granted is marked missing and stops the loop at that entry.
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
               allGranted = false;
               break;
            }
         }
      }

      if (allGranted) {
         // The flag is set before handleSelfieVerifyResult runs, so that method already sees
         // permissionRequested as true.
         fragment.permissionRequested = true;
         fragment.handleSelfieVerifyResult();
      } else {
         GenericBottomDialog dialog = fragment.geneicBottomDialog;
         if (dialog != null) {
            dialog.setTitle("Permission Required");
            dialog.setMessage("Getting verified requires camera and storage permissions. Open settings to edit permissions.");
            dialog.setButtonText("Open Settings");
            // The title, message, button text and action are rewritten on every denial, so
            // repeated denials reuse the one dialog instance. Its button opens the app settings
            // through an OpenAppSettingsAction built around this dialog.
            dialog.onButtonClick = new OpenAppSettingsAction(dialog);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(dialog, childFragmentManager, "Camera and Storage Dialog");
         } else {
            // geneicBottomDialog must be assigned before a denial is handled. If it is still null,
            // this throws instead of showing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("geneicBottomDialog");
            throw null;
         }
      }
   }

   public PermissionResultCallback(MenuFragment owner) {
      this.owner = owner;
   }
}
