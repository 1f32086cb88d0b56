package app.ui.home.callbacks;

/**
 * Callback for a profile event, given the MatchesFragment it concerns.
 */
public interface ProfileEventListener {
    void onProfileEvent(MatchesFragment matchesFragment);
}
