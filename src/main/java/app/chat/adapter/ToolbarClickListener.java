/*
 * Forwards a tap to the onToolbarClick callback of the owning AudioPromptController's
 * promptActionListener; the tapped view is ignored and repeated taps are not filtered.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {

    public final AudioPromptController owner;

    public ToolbarClickListener(AudioPromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AudioPromptController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.promptActionListener.onToolbarClick();
    }
}
