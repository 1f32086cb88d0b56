/*
 * Declares the single method through which a PhoneNumberFragment gets its dependencies injected.
 */
package app.ui.login.callbacks;

import com.brirafen.app.ui.login.PhoneNumberFragment;

public interface PhoneNumberFragmentInjector {
    void inject(PhoneNumberFragment fragment);
}
