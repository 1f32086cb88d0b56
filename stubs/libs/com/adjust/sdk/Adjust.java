// Stand-in for com.adjust.sdk:adjust-android, which the registry does not serve: a plain attribution
// service. The Adjust id stays null until a test sets it (setTestAdid); the Google ad id is a random
// id made once per process and handed back on the main looper.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Adjust {
    private static volatile String adid;
    private static String googleAdId;

    private Adjust() {
    }

    public static String getAdid() {
        return adid;
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
        String id;
        synchronized (Adjust.class) {
            if (googleAdId == null) googleAdId = UUID.randomUUID().toString();
            id = googleAdId;
        }
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdsRead.onGoogleAdIdRead(id));
    }

    /** Test hook: the id getAdid() gives from now on (null again for none). */
    public static void setTestAdid(String id) {
        adid = id;
    }
}
