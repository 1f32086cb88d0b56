/*
 * Contract with one method, inject, which takes a SafetyTipsFragment instance.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.SafetyTipsFragment;

public interface SafetyTipsFragmentInjector {

    // Méthode d'injection
    void inject(SafetyTipsFragment instance);
}
