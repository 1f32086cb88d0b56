/*
 * Shared failure listener for Play services tasks that logs the exception message at info level
 * under the tag "OTP".
 */
package app.ui.login.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class LogFailureListener implements OnFailureListener {
    public static final LogFailureListener INSTANCE = new LogFailureListener();

    public LogFailureListener() {
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String message = it.getMessage();
        // An exception with a null message makes this throw instead of logging.
        Intrinsics.checkNotNull(message);
        Log.i("OTP", message);
    }
}
