/*
 * Single-method callback that is handed the PremiumDialogFragment instance.
 */
package app.ui.dialog;

public interface ChoiceCallback {
    void onChoice(PremiumDialogFragment premiumDialogFragment);
}
