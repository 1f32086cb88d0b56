/*
 * Opens a chat with a matched user from a MatchAdapter row. A tap passes the MatchedUser and its
 * index, both fixed when the listener is created, to the adapter's getChat_with_linked_connection
 * callback.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.data.response.home.chat.MatchedUser;
import kotlin.jvm.internal.Intrinsics;

public final class MatchClickListener implements View.OnClickListener {
    public final MatchAdapter owner;
    public final MatchedUser user;
    public final int index;

    public MatchClickListener(MatchAdapter owner, MatchedUser user, int index) {
        this.owner = owner;
        this.user = user;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MatchAdapter owner = this.owner;
        MatchedUser user = this.user;
        int index = this.index;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The captured user object is passed rather than read back from a list. The callback
        // therefore gets the user bound to this row even if the adapter's data changed later.
        owner.getChat_with_linked_connection().invoke(user, index);
    }
}
