/*
 * Saves each refreshed Firebase registration token in the app's private preferences. Until the
 * server has acknowledged one, it also posts the token with the user and club ids. The
 * "tokenAdded" preference gates the upload: onTokenRefresh reads it, and the tokenAdded callback
 * sets it. AQuery invokes that callback by name with the parsed JSON reply.
 */
package services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import requests.UserData;

public class InstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = "RegIntentService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        try {

            Log.i(TAG, "GCM Registration Token received");
            SharedPreferences sp = getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
            // The token is stored under "deviceToken" before the upload check, so it is kept even
            // when nothing is sent. Once the flag is true, later tokens are only stored here.
            sp.edit().putString("deviceToken", token).apply();

            boolean tokenAdded = sp.getBoolean("tokenAdded", false);

           if (!tokenAdded) {
                AQuery aq = new AQuery(getApplicationContext());
                Map<String, Object> post = new HashMap<String, Object>();
               UserData ud = new UserData(getApplicationContext());

                post.put("os", "android");
                post.put("user_id", ud.getUserId());
                post.put("token", token);
                post.put("club_id", UserData.ClubId);

               // An empty user id sends nothing, so the flag stays false and the next refresh
               // tries again.
               if (!ud.getUserId().equals("")) {
                   aq.ajax("https://api.clubapp.example/new/indexbeta20.php?page=add_token_notify",
                           post, JSONObject.class, this, "tokenAdded");
               }

            }
        } catch (Exception e) {
            // Any failure, whether from preferences, UserData or the request setup, is only logged
            // at debug level.
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    /**
     * Sets the flag once the server has replied; a failed request leaves it for the next refresh.
     */
    public void tokenAdded(String url, JSONObject json, AjaxStatus status) {
        if (json == null) return;
        SharedPreferences sp = getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
        sp.edit().putBoolean("tokenAdded", true).apply();
    }
}
