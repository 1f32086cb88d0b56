/*
 * Single-method contract for injecting a HelpCenterFragment.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.HelpCenterFragment;

public interface HelpCenterFragmentInjector {

    void injectHelpCenter(HelpCenterFragment helpCenterFragment);

}
