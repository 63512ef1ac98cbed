package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message. Every string extra is a data entry, except
 * "gcm.notification.title", which makes the message carry a notification with that title.
 */
public class RemoteMessage {
    static final String NOTIFICATION_TITLE = "gcm.notification.title";

    private final Map<String, String> data = new HashMap<String, String>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals(NOTIFICATION_TITLE)) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString(NOTIFICATION_TITLE);
        notification = title == null ? null : new Notification(title);
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Null when the message carries data only.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;

        Notification(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
