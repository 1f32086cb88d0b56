/*
 * Stateless error handler, shared as one instance, that prints the event arguments; for example,
 * args {"timeout"} print as "Socket:--> Error [timeout]".
 */
package app.splash.handlers;

import io.socket.emitter.Emitter;

import java.util.Arrays;

public final class SocketErrorListener implements Emitter.Listener {

    public static final SocketErrorListener INSTANCE = new SocketErrorListener();

    @Override
    public final void call(Object... args) {
        String message = "Socket:--> Error " + Arrays.toString(args);
        System.out.println(message);
    }
}
