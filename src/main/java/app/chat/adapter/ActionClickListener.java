/*
 * Forwards any tap to the onActionClick callback of the owning AudioPromptController's
 * promptActionListener; the tapped view is not read and no double-tap guard is applied.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {


    public final AudioPromptController owner;

    public ActionClickListener(AudioPromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AudioPromptController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.promptActionListener.onActionClick();
    }
}
