/*
 * Single-method callback interface that receives a RecentPassFragment and returns nothing.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.RecentPassFragment;

public interface RecentPassListener {
    void onRecentPassSelected(RecentPassFragment recentPassFragment);
}
