// Stand-in for the Firebase messaging service base class, which no registry here serves. It is
// a plain android.app.Service that the host can create; no push server calls it, so
// onMessageReceived and onNewToken run only when something here calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
