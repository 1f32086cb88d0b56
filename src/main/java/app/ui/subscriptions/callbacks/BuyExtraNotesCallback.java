/*
 * Declares a single callback that receives a BuyExtraNotesFragment to act on.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;

public interface BuyExtraNotesCallback {
    void onBuyExtraNotes(BuyExtraNotesFragment fragment);
}
