/*
 * Injection entry point that QuabeLioFragmentBase casts the generated component to.
 */
package app.quabelio;

import com.brirafen.app.ui.profileState.QuabeLioFragment;

public interface QuabeLioFragmentInjector {
    void injectQuabeLioFragment(QuabeLioFragment quabeLioFragment);
}
