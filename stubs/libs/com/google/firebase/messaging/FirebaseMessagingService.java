// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessagingService), which the registry
// does not serve: the service base class that push messages are handed to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    /** Used by FirebaseMessaging.deliver: this service, on the app's context, handles one push. */
    final void handle(android.content.Context context, RemoteMessage message) {
        attachBaseContext(context);
        onCreate();
        onMessageReceived(message);
        onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
