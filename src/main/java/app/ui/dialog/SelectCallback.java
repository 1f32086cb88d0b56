/*
 * Single-method callback that is handed the RateAppDialog instance.
 */
package app.ui.dialog;

public interface SelectCallback {
    void onSelect(RateAppDialog rateAppDialog);
}
