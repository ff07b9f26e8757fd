// Stand-in for a OneSignal notification, which no registry here serves: a title and a body.
package com.onesignal;

public class OSNotification {

    private final String title;
    private final String body;

    public OSNotification(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
