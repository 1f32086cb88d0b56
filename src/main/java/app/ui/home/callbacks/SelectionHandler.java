package app.ui.home.callbacks;

/**
 * Implemented by code that acts once it receives the account fragment.
 */
public interface SelectionHandler {
   void onSelected(AccountFragment fragment);
}
