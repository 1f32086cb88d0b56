/*
 * Forwards a tap to the onControlClick callback of the owning AudioPromptController's
 * promptActionListener, without reading the view and with no double-tap guard.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ControlClickListener implements View.OnClickListener {


    public final AudioPromptController owner;

    public ControlClickListener(AudioPromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AudioPromptController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.promptActionListener.onControlClick();
    }
}
