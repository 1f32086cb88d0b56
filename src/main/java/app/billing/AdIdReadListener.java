/*
 * Receives the advertising id read for the device. It registers the stored callback as the event
 * logger's screen callback, then passes the id string to that same callback unchanged.
 */
package app.billing;

import com.adjust.sdk.OnDeviceIdsRead;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdIdReadListener implements OnDeviceIdsRead {
    public final EventLogger eventLogger;
    public final Function1 callback;

    public AdIdReadListener(EventLogger eventLogger, Function1 callback) {
        this.eventLogger = eventLogger;
        this.callback = callback;
    }

    @Override // com.adjust.sdk.OnDeviceIdsRead
    public final void onGoogleAdIdRead(String str) {
        EventLogger eventLogger = this.eventLogger;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(eventLogger, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Registering comes first, so the logger already holds the callback by the time it runs
        // with the id.
        eventLogger.setScreenCallback(callback);
        callback.invoke(str);
    }
}
