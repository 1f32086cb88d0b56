/*
 * Contract with one method, inject, which takes a RequestedFragment instance.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.RequestedFragment;

public interface RequestedFragmentInjector {

    // Méthode d'injection
    void inject(RequestedFragment instance);
}
