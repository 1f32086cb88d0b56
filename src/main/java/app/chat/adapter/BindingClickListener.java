/*
 * On a tap, a double-tap guard is first applied to the view. The owning ChatAdapter's audio is
 * then paused before the waveform is shown for the captured binding, so both never run at once.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.InviteBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingClickListener implements View.OnClickListener {

    public final ChatAdapter owner;
    public final InviteBinding binding;

    public BindingClickListener(ChatAdapter owner, InviteBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter owner = this.owner;
        InviteBinding $binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter($binding, "$binding");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        UtilKt.preventDoubleTap(view);
        owner.pauseAudio();
        owner.showAudioWaveform($binding);
    }
}
