/*
 * Handles a tap on a row of DiscoverAddAdapter, whose items are pairs of a value and a flag. When
 * the flag at the captured position is false, the pair's first value goes to the adapter's
 * onAddSelected listener. When the flag is true, the tap is ignored.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemClickListener implements View.OnClickListener {

    public final DiscoverAddAdapter owner;
    public final int position;

    public SettingsItemClickListener(DiscoverAddAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscoverAddAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (!owner.getItems().get(position).getSecond().booleanValue()) {
            DiscoverAddAdapter.AddClickListener addClickListener = owner.getClickListener();
            // Throws NullPointerException if no click listener is set when an unflagged row is
            // tapped.
            Intrinsics.checkNotNull(addClickListener);
            addClickListener.onAddSelected(owner.getItems().get(position).getFirst());
        }
    }
}
