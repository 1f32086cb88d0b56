package app.ui.home.menu.actions;

import android.os.CountDownTimer;
import android.view.View;

import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.home.menu.EditAudioPromptFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click handler that starts a countdown and an asynchronous task for the audio prompt screen. Both
 * share one completion flag.
 */
public final class FetchConfigClickListener implements View.OnClickListener {
    public final EditAudioPromptFragment fragment;

    public FetchConfigClickListener(EditAudioPromptFragment editAudioPromptFragment) {
        this.fragment = editAudioPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        EditAudioPromptFragment editAudioPromptFragment = this.fragment;
        int defaultFlag = EditAudioPromptFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(editAudioPromptFragment, "this$0");
        // The timer and the completion listener share this flag, and it is set to true before
        // either of them runs.
        Ref.BooleanRef finished = new Ref.BooleanRef();
        finished.element = true;
        CountDownTimer timer = new AudioPromptTimer2(finished, editAudioPromptFragment);
        // The timer starts before the task is submitted, so it is already running when the
        // completion listener gets it.
        timer.start();
        d.g.d.k0.f_2 instance = d.g.d.k0.f_2.b();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        d.g.d.k0.k_2.b_2 settingsBuilder = new d.g.d.k0.k_2.b_2();
        settingsBuilder.b(0L);
        d.g.d.k0.k_2 settings = settingsBuilder.a();
        Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n            .s\u2026s(0)\n            .build()");
        AppHelpers.runTask(instance, settings, instance.b).b(new RemoteConfigCompleteListener(finished, timer, instance, editAudioPromptFragment));
    }
}
