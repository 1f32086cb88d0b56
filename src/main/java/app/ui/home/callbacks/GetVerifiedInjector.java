/*
 * Called once per GetVerifiedFragment instance, from HiltGetVerifiedFragmentBase.injectFragment.
 */
package app.ui.home.callbacks;

import com.brirafen.app.ui.home.GetVerifiedFragment;

public interface GetVerifiedInjector {
    void injectGetVerifiedFragment(GetVerifiedFragment getVerifiedFragment);
}
