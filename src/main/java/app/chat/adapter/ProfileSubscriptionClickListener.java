/*
 * Passes a tapped profile in a SelectAdapter list, with its index, to the adapter's select
 * interface through onProfileClicked.
 */
package app.chat.adapter;

import android.view.View;

import com.brirafen.app.data.model.Profile;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSubscriptionClickListener implements View.OnClickListener {
    public final SelectAdapter owner;
    public final Profile user;
    public final int index;

    public ProfileSubscriptionClickListener(SelectAdapter owner, Profile user, int index) {
        this.owner = owner;
        this.user = user;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SelectAdapter owner = this.owner;
        Profile user = this.user;
        int index = this.index;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");
        // has_select_subscription is read from the adapter's current select list response at click
        // time. The third argument therefore reflects the latest response, not the one that was
        // current when the row was bound.
        owner.getSelectInterface().onProfileClicked(user, index, owner.getSelectListResponse().getHas_select_subscription());
    }
}
