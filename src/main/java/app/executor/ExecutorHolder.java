/*
 * Holds one ExecutorService in a final field and declares an empty Listener interface.
 */
package app.executor;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }

    public interface Listener {
    }
}
