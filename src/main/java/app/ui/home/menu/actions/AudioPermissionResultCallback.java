package app.ui.home.menu.actions;

import android.util.Log;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;
import i.u.c.k_2;

import java.util.Iterator;
import java.util.Map;

public final class AudioPermissionResultCallback implements c.a.j.b_2 {

    @Override
    public final void a(Object obj) {
        EditAudioPromptFragment fragment = this.fragment;
        Map<String, Boolean> permissionResults = (Map) obj;
        int i = EditAudioPromptFragment.classInit;
        k_2.f(fragment, "this$0");
        Log.d("IsPermissionAllowed", permissionResults.values().toString());
        k_2.e(permissionResults, "permissionResults");
        // Any denied permission sends the user to the settings dialog
        boolean anyDenied = false;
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
            if (genericBottomDialog == null) {
                k_2.m("permissionDialog");
                throw null;
            }
            genericBottomDialog.setTitle("Audio Permission");
            genericBottomDialog.setMessage("Audio services permission is add audio prompts.");
            genericBottomDialog.setButtonText("Open Settings");
            genericBottomDialog.onButtonClick = new OpenAppSettings(genericBottomDialog);

            c.q.b.f0 childFragmentManager = fragment.getChildFragmentManager();
            k_2.e(childFragmentManager, "childFragmentManager");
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
