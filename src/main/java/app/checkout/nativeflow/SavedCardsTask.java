/*
 * Runnable that builds the activity's SavedCardsView from a saved-cards response and stores it in
 * s, passing the activity's k and u as well.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.nativeflow.ui.savedcards.SavedCardsView;

public final class SavedCardsTask implements Runnable {
    public final SavedCardsResponse savedCards;
    public final CashfreeNativeCheckoutActivity activity;

    public SavedCardsTask(CashfreeNativeCheckoutActivity activity, SavedCardsResponse savedCards) {
        this.activity = activity;
        this.savedCards = savedCards;
    }

    @Override
    public final void run() {
        // Only the first run creates the view; once s is set, later responses are ignored.
        if (this.activity.s == null) {
            this.activity.s = new SavedCardsView(
                    this.activity.k,
                    this.savedCards.getSavedCards(),
                    this.activity,
                    this.activity.u
            );
        }
    }
}
