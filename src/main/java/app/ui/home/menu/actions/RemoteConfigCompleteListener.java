package app.ui.home.menu.actions;

import android.os.CountDownTimer;

import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import d.g.a.d.m.e_2;
import d.g.a.d.m.j_2;
import d.g.d.k0.f_2;
import i.u.c.k_2;
import i.u.c.r;

public final class RemoteConfigCompleteListener implements e_2 {
    @Override
    public final void a(j_2 task) {
        r makeApiCall = this.makeApiCall;
        CountDownTimer firebaseCountDownTimer = this.timer;
        f_2 mFirebaseRemoteConfig = this.remoteConfig;
        EditAudioPromptFragment fragment = this.fragment;
        int i = EditAudioPromptFragment.classInit;
        k_2.f(makeApiCall, "$makeApiCall");
        k_2.f(firebaseCountDownTimer, "$firebaseCountDownTimer");
        k_2.f(mFirebaseRemoteConfig, "$mFirebaseRemoteConfig");
        k_2.f(fragment, "this$0");
        k_2.f(task, "task");
        if (!makeApiCall.h) {
            return;
        }
        firebaseCountDownTimer.cancel();
        // Use the remote AES key and IV when present, else the built-in fallback
        if (task.p() && (mFirebaseRemoteConfig.c("aes").length() > 0) && (mFirebaseRemoteConfig.c("iv").length() > 0)) {
            String key = mFirebaseRemoteConfig.c("aes");
            k_2.e(key, "mFirebaseRemoteConfig.getString(\"aes\")");
            String iv = mFirebaseRemoteConfig.c("iv");
            k_2.e(iv, "mFirebaseRemoteConfig.getString(\"iv\")");
            fragment.applyEncryptionKeys(key, iv, false);
        } else {
            fragment.applyEncryptionKeys("PLACEHOLDER_KEY0", "PLACEHOLDER_IV00", true);
        }
    }

    public final r makeApiCall;
    public final CountDownTimer timer;
    public final f_2 remoteConfig;
    public final EditAudioPromptFragment fragment;

    public RemoteConfigCompleteListener(r makeApiCall, CountDownTimer countDownTimer, f_2 remoteConfig, EditAudioPromptFragment editAudioPromptFragment) {
        this.makeApiCall = makeApiCall;
        this.timer = countDownTimer;
        this.remoteConfig = remoteConfig;
        this.fragment = editAudioPromptFragment;
    }
}
