/*
 * Disconnect-event handler that tears down the splash activity's socket: it removes the listeners,
 * closes the connection and clears the field.
 */
package app.splash.handlers;

import com.brirafen.app.ui.splashScreen.SplashActivity;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class SocketDisconnectListener implements Emitter.Listener {

    public final SplashActivity activity;

    public SocketDisconnectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object... args) {
        SplashActivity splashActivity = this.activity;
        System.out.println("Socket:--> Disconnected");
        Emitter emitter = splashActivity.socket;
        if (emitter != null) {
            // Removes every listener, the user_event one included, so the connect handler's
            // hasListeners check registers it again on a later socket.
            emitter.off();
        }
        Socket socket = splashActivity.socket;
        if (socket != null) {
            socket.disconnect();
        }
        splashActivity.socket = null;
    }
}
