package app.trivia.ui.nav;

/**
 * Shared singleton Runnable whose run method does nothing at all.
 */
public final class EmptyRunnable implements Runnable {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
