package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance ID. The token is a random id made once per install and kept in
 * this app's preferences file "firebase_iid".
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final SharedPreferences prefs;

    private FirebaseInstanceId(Context context) {
        prefs = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
    }

    static void attach(Context context) {
        instance = new FirebaseInstanceId(context.getApplicationContext());
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
