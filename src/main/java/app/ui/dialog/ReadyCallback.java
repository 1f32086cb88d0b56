/*
 * Single-method callback that is handed the ConnectDialog instance.
 */
package app.ui.dialog;

public interface ReadyCallback {
    void onReady(ConnectDialog connectDialog);
}
