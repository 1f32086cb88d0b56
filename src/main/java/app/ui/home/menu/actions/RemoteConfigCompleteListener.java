/*
 * Completion handler for a Firebase Remote Config fetch on the audio prompt screen. It acts only
 * while the shared makeApiCall flag is true. It cancels the countdown timer and hands the fragment
 * an AES key and IV: the remote values when the task succeeded and both are non-empty, otherwise a
 * built-in pair flagged with true. The BooleanRef is shared by reference, so setting its element
 * to false elsewhere before completion makes this handler do nothing.
 */
package app.ui.home.menu.actions;

import android.os.CountDownTimer;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        BooleanRef makeApiCall = this.makeApiCall;
        CountDownTimer firebaseCountDownTimer = this.timer;
        FirebaseRemoteConfig mFirebaseRemoteConfig = this.remoteConfig;
        EditAudioPromptFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(makeApiCall, "$makeApiCall");
        Intrinsics.checkNotNullParameter(firebaseCountDownTimer, "$firebaseCountDownTimer");
        Intrinsics.checkNotNullParameter(mFirebaseRemoteConfig, "$mFirebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // With the flag false, the timer is left running and no keys are applied.
        if (!makeApiCall.element) {
            return;
        }
        // Every path past the flag check cancels the timer, whether or not the fetch succeeded.
        firebaseCountDownTimer.cancel();
        // Use the remote AES key and IV when present, else the built-in fallback
        if (task.isSuccessful() && (mFirebaseRemoteConfig.getString("aes").length() > 0) && (mFirebaseRemoteConfig.getString("iv").length() > 0)) {
            String key = mFirebaseRemoteConfig.getString("aes");
            Intrinsics.checkNotNullExpressionValue(key, "mFirebaseRemoteConfig.getString(\"aes\")");
            String iv = mFirebaseRemoteConfig.getString("iv");
            Intrinsics.checkNotNullExpressionValue(iv, "mFirebaseRemoteConfig.getString(\"iv\")");
            // The third argument is false for remote values and true for the built-in pair; how it
            // is used is up to applyEncryptionKeys.
            fragment.applyEncryptionKeys(key, iv, false);
        } else {
            fragment.applyEncryptionKeys("PLACEHOLDER_KEY0", "PLACEHOLDER_IV00", true);
        }
    }

    /**
     * Shared mutable flag read at completion time, not at construction.
     */
    public final BooleanRef makeApiCall;
    public final CountDownTimer timer;
    public final FirebaseRemoteConfig remoteConfig;
    public final EditAudioPromptFragment fragment;

    public RemoteConfigCompleteListener(BooleanRef makeApiCall, CountDownTimer countDownTimer, FirebaseRemoteConfig remoteConfig, EditAudioPromptFragment editAudioPromptFragment) {
        this.makeApiCall = makeApiCall;
        this.timer = countDownTimer;
        this.remoteConfig = remoteConfig;
        this.fragment = editAudioPromptFragment;
    }
}
