/*
 * Forwards a tap to the onStopClick callback of the owning AudioPromptController's
 * promptActionListener, with no double-tap guard and without reading the view.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StopClickListener implements View.OnClickListener {

    public final AudioPromptController owner;

    public StopClickListener(AudioPromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AudioPromptController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.promptActionListener.onStopClick();
    }
}
