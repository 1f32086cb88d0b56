/*
 * Injection entry point that supplies dependencies to a LoginFragment instance.
 */
package app.ui.login.callbacks;

import com.brirafen.app.ui.login.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
