/*
 * Contract with one method, inject, which takes a DeleteAccountFragment instance.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.DeleteAccountFragment;

public interface DeleteAccountFragmentInjector {

    // Méthode d'injection
    void inject(DeleteAccountFragment instance);
}
