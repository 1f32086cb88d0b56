package app.ui.login.callbacks;

import android.util.Log;

import d.g.a.d.m.f_2;
import i.u.c.k_2;

public final class LogFailureListener implements f_2 {
    public static final LogFailureListener INSTANCE = new LogFailureListener();

    public LogFailureListener() {
    }

    @Override
    public final void onFailure(Exception it) {
        k_2.f(it, "it");
        String message = it.getMessage();
        k_2.c(message);
        Log.i("OTP", message);
    }
}
