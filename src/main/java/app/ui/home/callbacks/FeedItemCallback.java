package app.ui.home.callbacks;

/**
 * Implemented by the generated component so it can inject a MenuFragment's fields.
 */
public interface FeedItemCallback {
    void onItemSelected(MenuFragment fragment);
}
