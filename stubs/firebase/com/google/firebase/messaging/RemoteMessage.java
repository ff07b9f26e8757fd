// Stand-in for a Firebase push message, which no registry here serves. Nothing delivers these
// here; whoever calls FirebaseMessagingService.onMessageReceived (a test, for one) builds the
// message with its sender and data payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data == null
            ? Collections.<String, String>emptyMap()
            : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
