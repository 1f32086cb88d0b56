/*
 * Injection entry point that HiltLayoutFragment casts its generated component to.
 */
package app.ui.dialog;

public interface FragmentInjector {
    void inject(SelectDialog selectDialog);
}
