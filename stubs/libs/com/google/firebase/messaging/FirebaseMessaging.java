// Stand-in for com.google.firebase:firebase-messaging, which the registry does not serve: gives this
// install a registration token, made at random once per process, and hands a push (deliver) to the
// app's service declared for com.google.firebase.MESSAGING_EVENT, on the main thread.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Delivers a push to this app as the push service would: to its MESSAGING_EVENT service. */
    public static void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ResolveInfo info : services) {
                try {
                    FirebaseMessagingService service = (FirebaseMessagingService)
                            Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                    service.handle(context.getApplicationContext(), message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start " + info.serviceInfo.name, e);
                }
            }
        });
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[105];
            new SecureRandom().nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return Tasks.forResult(token);
    }
}
