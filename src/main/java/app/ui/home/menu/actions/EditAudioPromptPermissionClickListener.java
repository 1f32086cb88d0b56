/*
 * Click handler that checks whether the fragment already holds both the audio-read permission and
 * RECORD_AUDIO. If both are granted, it sets up recording and refreshes the permission UI.
 * Otherwise it builds a permission list for the running SDK level and requests it through the
 * fragment's permission launcher. The result of that request is handled outside this class.
 */
package app.ui.home.menu.actions;

import android.os.Build;
import android.view.View;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EditAudioPromptPermissionClickListener implements View.OnClickListener {
  public final EditAudioPromptFragment fragment;

  @Override
  public final void onClick(final View view) {
    EditAudioPromptFragment editAudioPromptFragment = fragment;
    Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");

    int sdk = Build.VERSION.SDK_INT;
    // Android 13 (TIRAMISU) and later use READ_MEDIA_AUDIO. Older versions fall back to
    // READ_EXTERNAL_STORAGE.
    String permission = sdk >= Build.VERSION_CODES.TIRAMISU
        ? android.Manifest.permission.READ_MEDIA_AUDIO
        : android.Manifest.permission.READ_EXTERNAL_STORAGE;

    // Both permissions must be granted. The && short-circuits, so RECORD_AUDIO is checked only if
    // the storage permission passes.
    boolean allGranted = androidx.core.content.ContextCompat.checkSelfPermission(editAudioPromptFragment.requireContext(), permission) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(editAudioPromptFragment.requireContext(), android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED;

    System.out.println(allGranted);

    if (allGranted) {
      editAudioPromptFragment.setupAudioRecording();
      editAudioPromptFragment.updatePermissionUi();
    } else {
            List permissions;
      if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                permissions = CollectionsKt.mutableListOf(new String[]{
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.READ_MEDIA_AUDIO
                });
      } else {
                permissions = CollectionsKt.mutableListOf(new String[]{
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                });
      }
      // Below Android 10 (Q), a third permission is added. For example, SDK 28 requests
      // RECORD_AUDIO, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
      if (sdk < Build.VERSION_CODES.Q) {
        permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }

      // Both branches above add two entries, so the list is never empty here and this check always
      // passes.
      if (!permissions.isEmpty()) {
        androidx.activity.result.ActivityResultLauncher launcher = editAudioPromptFragment.permissionLauncher;
        // If the fragment's launcher is null, the request is skipped and nothing is shown.
        if (launcher != null) {
          // All permissions go out in a single launch as one String array, with no launch options.
          launcher.launch(permissions.toArray(new String[0]), null);
        }
      }
    }
  }

  public EditAudioPromptPermissionClickListener(EditAudioPromptFragment fragment) {
    this.fragment = fragment;
  }
}
