/*
 * Single-method callback that receives a SelectSubscriptionFragment instance.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

public interface SelectFragmentCallback {
    void onSelectFragment(SelectSubscriptionFragment selectSubscriptionFragment);
}
