/*
 * Single-method callback that is handed the CustomProgressBarDialogFragment instance.
 */
package app.ui.dialog;

public interface ChangeCallback {
    void onChange(CustomProgressBarDialogFragment dialog);
}
