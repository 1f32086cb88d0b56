/*
 * Injection entry point that supplies dependencies to an OtpFragment instance.
 */
package app.ui.login.callbacks;

import com.brirafen.app.ui.login.OtpFragment;

public interface OtpFragmentInjector {
    void injectOtpFragment(OtpFragment otpFragment);
}
