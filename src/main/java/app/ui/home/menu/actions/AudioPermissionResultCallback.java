/*
 * Reacts to the result of a multi-permission request on the audio prompt screen. When every
 * returned permission is granted, it prepares the fragment's recorder and starts recording. When
 * any permission is denied, it reuses the fragment's permissionDialog, fills it with a settings
 * prompt and shows it through the child fragment manager. The fragment's permissionDialog must be
 * set before a denial arrives, or the callback throws.
 */
package app.ui.home.menu.actions;

import android.util.Log;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class AudioPermissionResultCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        EditAudioPromptFragment fragment = this.fragment;
        Map<String, Boolean> permissionResults = (Map) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Logs only the granted flags, not the permission names, so the log shows which outcomes
        // came back but not which permission each belongs to.
        Log.d("IsPermissionAllowed", permissionResults.values().toString());
        Intrinsics.checkNotNullExpressionValue(permissionResults, "permissionResults");
        // Any denied permission sends the user to the settings dialog
        boolean anyDenied = false;
        // An empty result map leaves anyDenied false, so it takes the grant path and starts
        // recording.
        if (!permissionResults.isEmpty()) {
            Iterator<Map.Entry<String, Boolean>> iterator = permissionResults.entrySet().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getValue()) {
                    anyDenied = true;
                    break;
                }
            }
        }
        if (anyDenied) {
            GenericBottomDialog genericBottomDialog = fragment.permissionDialog;
            // permissionDialog is a late-initialised property: if it is unset, this throws
            // UninitializedPropertyAccessException and no dialog is shown.
            if (genericBottomDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
                throw null;
            }
            genericBottomDialog.setTitle("Audio Permission");
            genericBottomDialog.setMessage("Audio services permission is add audio prompts.");
            genericBottomDialog.setButtonText("Open Settings");
            // The click handler is replaced on every denial and is given the dialog itself.
            genericBottomDialog.onButtonClick = new OpenAppSettings(genericBottomDialog);

            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The dialog is shown on the child fragment manager under the tag "Permission Dialog".
            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Permission Dialog");


        } else {
            fragment.prepareRecorder();
            fragment.startRecording();
        }
    }


    public final EditAudioPromptFragment fragment;

    public AudioPermissionResultCallback(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }
}
