/*
 * Injection entry point that HiltDialogFragmentBase casts its generated component to.
 */
package app.ui.dialog;

public interface DialogInjector {
    void inject(ImageUploadSheet imageUploadSheet);
}
