/*
 * Single injection entry point that HiltHostFragment1 calls with its HomeFragment.
 */
package app.ui.home.callbacks;

import com.brirafen.app.ui.home.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
