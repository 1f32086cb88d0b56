/*
 * Runnable that dismisses the activity's B, removes the saved card with the matching instrument ID
 * from the SavedCardsView list, notifies its adapter, and hides the container once the list is
 * empty.
 */
package app.checkout.nativeflow;

import android.view.View;

import java.util.Objects;

import app.checkout.nativeflow.ui.savedcards.SavedCardsView;

public final class RemoveInstrumentTask implements Runnable {
    public final CheckoutCallback owner;
    public final String instrumentId;

    public RemoveInstrumentTask(CheckoutCallback owner, String instrumentId) {
        this.owner = owner;
        this.instrumentId = instrumentId;
    }

    @Override
    public final void run() {
        this.owner.activity.B.dismiss();
        SavedCardsView view = this.owner.activity.s;
        // Stays -1 when nothing matches; the loop does not stop early, so with duplicate IDs the
        // last match is removed, and Objects.equals lets a null ID match a null one.
        int position = -1;
        for (int i = 0; i < view.cards.size(); i++) {
            if (Objects.equals(view.cards.get(i).getInstrumentID(), instrumentId))
                position = i;
        }
        if (position > -1) {
            view.cards.remove(position);
            // tell the list one item at this position is gone
            view.adapter.h.e(position, 1);
        }
        // Checked even when nothing was removed.
        if (view.cards.isEmpty()) {
            view.container.setVisibility(View.GONE);
        }
    }
}
