/*
 * Connect-event handler that prints a log line and attaches an UnseenCountsListener for
 * "user_event" to the splash activity's socket.
 */
package app.splash.handlers;

import com.brirafen.app.ui.splashScreen.SplashActivity;

import io.socket.emitter.Emitter;

public final class SocketConnectListener implements Emitter.Listener {

    public final SplashActivity activity;

    public SocketConnectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object... args) {
        SplashActivity splashActivity = this.activity;
        System.out.println("Socket:--> Connected");
        Emitter emitter = splashActivity.socket;
        // The field is null once the disconnect handler has cleared it; in that case nothing is
        // registered.
        if (emitter != null) {
            // Register the user event listener only once
            if (!emitter.hasListeners("user_event")) {
                Emitter socket = splashActivity.socket;
                socket.on("user_event", new UnseenCountsListener(splashActivity));
            }
        }
    }
}
