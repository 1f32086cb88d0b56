/*
 * Process-wide logger that forwards to android.util.Log only when the level field is below the
 * threshold for each call, returning Log's result, or 0 when suppressed.
 */
package event.log;

import android.util.Log;

public final class Logger {
    /**
     * Compared against Log priorities. At the default INFO (4), verbose needs a level below DEBUG
     * (3) and debug needs one below INFO, so both are suppressed, while error needs one below
     * ASSERT (7) and logs. Setting VERBOSE (2) enables all three.
     */
    public int level = Log.INFO;
    public static Logger instance;

    /**
     * Created lazily on the first call, and the class lock stops two threads from each creating
     * one.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) instance = new Logger();

        return instance;
    }

    public int verbose(String tag, String msg) {
        if (this.level < Log.DEBUG) {
            return Log.v(tag, msg);
        }

        return 0;
    }

    public int debug(String tag, String msg) {
        if (this.level < Log.INFO) {
            return Log.d(tag, msg);
        }

        return 0;
    }

    public int error(String tag, String msg) {
        if (this.level < Log.ASSERT) {
            return Log.e(tag, msg);
        }
        return 0;
    }
}
