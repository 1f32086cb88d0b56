package app.billing;

import com.adjust.sdk.OnDeviceIdsRead;

import i.u.b.Function1;
import i.u.c.Intrinsics;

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
        Intrinsics.f(eventLogger, "this$0");
        Intrinsics.f(callback, "$callback");
        eventLogger.screenCallback = callback;
        callback.invoke(str);
    }
}
