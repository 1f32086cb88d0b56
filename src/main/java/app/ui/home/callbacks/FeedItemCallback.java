package app.ui.home.callbacks;

/**
 * Receives the FeedItem chosen by the user, one call per selection.
 */
public interface FeedItemCallback {
    void onItemSelected(FeedItem feedItem);
}
