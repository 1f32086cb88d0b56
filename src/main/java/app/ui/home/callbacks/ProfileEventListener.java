/*
 * Single-method callback that receives a MatchesFragment through onProfileEvent.
 */
package app.ui.home.callbacks;

import app.ui.home.MatchesFragment;

public interface ProfileEventListener {
    void onProfileEvent(MatchesFragment matchesFragment);
}
