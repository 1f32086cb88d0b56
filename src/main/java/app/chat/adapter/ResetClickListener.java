/*
 * Forwards a tap to the onResetClick callback of the owning AudioPromptController's
 * promptActionListener, without a double-tap guard and without reading the view.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener {


    public final AudioPromptController owner;

    public ResetClickListener(AudioPromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AudioPromptController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.promptActionListener.onResetClick();
    }
}
