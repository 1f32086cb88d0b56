/*
 * Opens a chat for one MessageAdapter row. After preventDoubleTap, a tap passes the captured
 * Message and its index to the adapter's chatWithUser callback.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.data.response.home.chat.Message;
import kotlin.jvm.internal.Intrinsics;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter owner;
    public final Message message;
    public final int index;

    public MessageClickListener(MessageAdapter owner, Message message, int index) {
        this.owner = owner;
        this.message = message;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter owner = this.owner;
        Message message = this.message;
        int index = this.index;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(message, "$user");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Both arguments were fixed when the listener was created, so the callback receives the
        // message bound to this row, not one read from the adapter's current data.
        owner.chatWithUser.invoke(message, index);
    }
}
