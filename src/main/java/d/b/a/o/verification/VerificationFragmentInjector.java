/*
 * Component contract that injects a VerificationFragment's dependencies, called once from the base
 * class on attach.
 */
package d.b.a.o.verification;

import com.brirafen.app.ui.verification.VerificationFragment;

public interface VerificationFragmentInjector {
    void inject(VerificationFragment verificationFragment);
}
