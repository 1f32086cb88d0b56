/*
 * On click, starts an AudioPromptTimer2 and, alongside it, a Firebase Remote Config task built
 * from settings with a zero minimum fetch interval. The timer and the RemoteConfigCompleteListener
 * share one boolean holder. The listener also receives the timer, the config instance and the
 * fragment, so both sides read the same flag and the listener can act on the running timer.
 */
package app.ui.home.menu.actions;

import android.os.CountDownTimer;
import android.view.View;

import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FetchConfigClickListener implements View.OnClickListener {
    public final EditAudioPromptFragment fragment;

    public FetchConfigClickListener(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        EditAudioPromptFragment editAudioPromptFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");
        // A Ref.BooleanRef is used because the flag must be one mutable object shared by the timer
        // and the completion listener; it starts as true.
        Ref.BooleanRef finished = new Ref.BooleanRef();
        finished.element = true;
        CountDownTimer timer = new AudioPromptTimer2(finished, editAudioPromptFragment);
        timer.start();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval means cached values are never considered fresh enough to
        // skip a fetch.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n            .s\u2026s(0)\n            .build()");
        AppHelpers.runTask(instance, settings).addOnCompleteListener(new RemoteConfigCompleteListener(finished, timer, instance, editAudioPromptFragment));
    }
}
